package app.ads;

import android.content.Context;
import app.lib.browser.sdk.core.api.request.ClickEvent;

/**
 * Reports one ad request together with its attempt number.
 */
final class DownloadTask implements Runnable {
  private AdRequestParams task;
  private Context context;
  private int attempt;

  DownloadTask(AdRequestParams task, Context context, int attempt) {
    this.task = task;
    this.context = context;
    this.attempt = attempt;
  }

  @Override
  public final void run() {
    try {
      ClickEvent event = new ClickEvent();
      event.setUrl(task.requestUrl);
      event.setContentType(AdRequester.contentType);
      event.setMethod(task.method);
      // Any exception is swallowed, so a failed report never reaches the thread running this task.
      AdRequester.reportRequest(context, task, attempt);
    } catch (Exception e) {}
  }
}
