/*
 * Tests flow loading and validation. FlowChartManage.join must load the shipped flow files with
 * every job open, and must reject wrong class kinds, a job without workers and a missing file.
 * JsonValidater.validateJson must name the first missing part of a graph that is built up one
 * field at a time. Error messages are compared as text, so changing their wording breaks these
 * tests.
 */
package com.zw.common.server;

import com.zw.common.entity.GraphEntity;
import com.zw.common.entity.JobEntity;
import com.zw.common.util.JsonValidater;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FlowChartManageTest {

    @Test
    void shippedFlowsLoadAndValidate() throws Exception {
        // Each shipped flow must yield at least one job, and every job in it must be switched on;
        // the flow or job name serves as the failure message.
        for (String flow : new String[]{"setflow/main.json", "setflow/sub.json"}) {
            GraphEntity graph = FlowChartManage.join(flow, null);
            assertTrue(graph.getJobs().length > 0, flow);
            for (JobEntity job : graph.getJobs()) {
                assertTrue(job.getJobOpen(), job.getJobName());
            }
        }
    }

    @Test
    void rejectsClassesOfTheWrongKind() {
        // The message must name the required base type: Worker for a worker entry and Source for a
        // source entry.
        IllegalArgumentException worker = assertThrows(IllegalArgumentException.class,
                () -> FlowChartManage.join("setflow/bad-worker.json", null));
        assertTrue(worker.getMessage().contains("com.zw.common.worker.Worker"));
        IllegalArgumentException source = assertThrows(IllegalArgumentException.class,
                () -> FlowChartManage.join("setflow/bad-source.json", null));
        assertTrue(source.getMessage().contains("com.zw.common.source.Source"));
    }

    @Test
    void rejectsJobWithoutWorkersAndMissingFile() {
        Exception noWorkers = assertThrows(Exception.class, () -> FlowChartManage.join("setflow/no-workers.json", null));
        assertEquals("job: NoWorkers has no worker to run.", noWorkers.getMessage());
        // A missing resource only has to throw; the exception type is not pinned.
        assertThrows(Exception.class, () -> FlowChartManage.join("setflow/absent.json", null));
    }

    /**
     * Each assertMissing runs after one more part is filled in, so the validator must report gaps
     * in the order jobs, jobName, jobSource, jobWorkers; version is cleared last so that it is the
     * only gap left.
     */
    @Test
    void validaterRequiresEachPart() {
        GraphEntity graph = new GraphEntity();
        graph.setName("g");
        graph.setVersion("1.0");
        assertMissing(graph, "jobs");
        // An empty jobs array is not reported as missing; it gets its own message instead.
        graph.setJobs(new JobEntity[0]);
        Exception empty = assertThrows(Exception.class, () -> JsonValidater.validateJson(graph));
        assertEquals("Streaming Load has no job to run.", empty.getMessage());

        JobEntity job = new JobEntity();
        graph.setJobs(new JobEntity[]{job});
        assertMissing(graph, "jobName");
        job.setJobName("j");
        assertMissing(graph, "jobSource");
        job.setJobSource(Collections.singletonList("com.zw.set.source.MonitorInfoSource"));
        assertMissing(graph, "jobWorkers");
        job.setJobWorkers(Collections.singletonList("com.zw.set.work.EmptyWork"));
        graph.setVersion(null);
        assertMissing(graph, "version");
    }

    private static void assertMissing(GraphEntity graph, String param) {
        Exception e = assertThrows(Exception.class, () -> JsonValidater.validateJson(graph));
        assertEquals("Streaming Load Json missing '" + param + "' configuration.", e.getMessage());
    }
}
