package app.ads;

import android.content.Context;

/**
 * Reports one ad request together with its action code.
 */
final class ReportTask implements Runnable {
  private AdRequestParams task;
  private Context context;
  private int action;

  ReportTask(AdRequestParams task, Context context, int action) {
    this.task = task;
    this.context = context;
    this.action = action;
  }

  @Override
  public final void run() {
    try {
      // Any exception is swallowed, so a failed report never reaches the thread running this task.
      AdRequester.reportRequest(context, task, action);
    } catch (Exception e) {}
  }
}
