/*
 * WorkManager worker: WorkManager builds it with a context and parameters and calls doWork on a
 * background thread, which reports success right away.
 */
package com.lormelia.scarryicescreammcpe.util.download;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class DownloadWorker extends Worker {

	@Override
	public ListenableWorker.Result doWork() {

		return ListenableWorker.Result.success();
	}

	public DownloadWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}
}
