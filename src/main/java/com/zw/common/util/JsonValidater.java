/*
 * Checks a parsed GraphEntity before any job runs and throws an Exception at the first problem.
 * Name, version and jobs must be non-null and there must be at least one job. Each job needs a
 * non-null name and source, plus a worker collection with at least one worker.
 */
package com.zw.common.util;

import com.zw.common.entity.GraphEntity;
import com.zw.common.entity.JobEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Json验证
 **/

public class JsonValidater {
	private static final Logger log = LoggerFactory.getLogger(JsonValidater.class);

	/**
	 * Order matters: the null check on jobs runs first, so the later length reads cannot throw
	 * NullPointerException.
	 */
	public static void validateJson(GraphEntity graphEntity) throws Exception {
		// 框架配置验证
		validateFrameConfiguration(graphEntity);
		// 作业验证
		validateJobs(graphEntity);
		// 单个作业验证
		validateSingleJob(graphEntity);
	}

	private static void validateFrameConfiguration(GraphEntity graphEntity) throws Exception {
		validateNonEmpty(graphEntity.getName(), "name");
		validateNonEmpty(graphEntity.getVersion(), "version");
		validateNonEmpty(graphEntity.getJobs(), "jobs");
	}

	private static void validateJobs(GraphEntity graphEntity) throws Exception {
		if(graphEntity.getJobs().length <= 0){
			throw new Exception("Streaming Load has no job to run.");
		}
	}

	private static void validateSingleJob(GraphEntity graphEntity) throws Exception {
		JobEntity[] jobs = graphEntity.getJobs();
		if(graphEntity.getJobs().length <= 0){
			throw new Exception("Streaming Load has no job to run.");
		}
		for (JobEntity job : jobs) {
			log.info("Strart validate single job.");
			validateNonEmpty(job.getJobName(), "jobName");
			validateNonEmpty(job.getJobSource(), "jobSource");
			validateNonEmpty(job.getJobWorkers(), "jobWorkers");
			if(job.getJobWorkers().size() <= 0){
				throw new Exception("job: " + job.getJobName() + " has no worker to run.");
			}
		}
	}

	/**
	 * Only null is rejected; an empty string or empty collection passes.
	 */
	private static void validateNonEmpty(Object value, String param) throws Exception {
		if (value == null) {
			throw new Exception("Streaming Load Json missing '" + param + "' configuration.");
		}

	}
}
