/*
 * Holds one job read from the flow-chart JSON. It records whether the job runs, the class names of
 * its sources, transforms and workers, and the sink names handed on to each worker.
 */
package com.zw.common.entity;

import java.util.List;

public class JobEntity {

    private String jobName;
    /**
     * When false, the runner logs a warning and skips the job; a key missing from the JSON leaves
     * this primitive at false.
     */
    private boolean jobOpen;
    /**
     * Streaming runs use only the first entry, while batch runs union every listed source into one
     * stream.
     */
    private List<String> jobSource;
    private List<String> jobTransform;
    private List<String> jobWorkers;
    /**
     * Never loaded by the runner itself; the whole list goes unchanged to every worker.
     */
    private List<String> jobSinks;
    private Integer jobCode;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public boolean getJobOpen() {
        return jobOpen;
    }

    public void setJobOpen(boolean jobOpen) {
        this.jobOpen = jobOpen;
    }

    public List<String> getJobSource() {
        return jobSource;
    }

    public void setJobSource(List<String> jobSource) {
        this.jobSource = jobSource;
    }

    public List<String> getJobTransform() {
        return jobTransform;
    }

    public void setJobTransform(List<String> jobTransform) {
        this.jobTransform = jobTransform;
    }

    public List<String> getJobWorkers() {
        return jobWorkers;
    }

    public void setJobWorkers(List<String> jobWorkers) {
        this.jobWorkers = jobWorkers;
    }

    public List<String> getJobSinks() {
        return jobSinks;
    }

    public void setJobSinks(List<String> jobSinks) {
        this.jobSinks = jobSinks;
    }

    @Override
    public String toString() {
        // Returns Object's default class-name-and-hash text, not the field values.
        return super.toString();
    }

    public Integer getJobCode() {
        return jobCode;
    }

    public void setJobCode(Integer jobCode) {
        this.jobCode = jobCode;
    }
}
