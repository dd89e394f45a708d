/*
 * Lombok data holder for trip processing: first, previous, current and state-change positions, a
 * boxed travel flag (null until set) and a count.
 */
package com.zw.set.entity.mileagestatistic;

import com.zw.stream.entity.positional.PositionalOld;

import lombok.Data;

@Data
public class TravelProcessCache {

    private PositionalOld firstP;

    private Boolean isTravel;

    private int diffStateCnt;

    private PositionalOld prevP;

    private PositionalOld curP;

    private PositionalOld changePrevP;

    private PositionalOld changeNextP;
}
