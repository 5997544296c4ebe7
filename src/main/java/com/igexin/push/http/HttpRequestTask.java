/*
 * Runs one HTTP request on a task thread and reports the outcome through the RequestParams it was
 * built with. It sends a GET when params has neither a body nor a stream, and otherwise a POST
 * whose entity comes from the stream or the body bytes. On status 200 the whole response body goes
 * to notifySuccess, and params is then queued on TaskDispatcher and processed. Every failure calls
 * notifyFailure and is then rethrown from run. cancel aborts the in-flight request through the
 * shared request field, and the client is shut down in finally.
 */
package com.igexin.push.http;

import com.igexin.sdk.core.dispatch.TaskDispatcher;
import com.igexin.sdk.core.task.BaseTask;

import java.io.ByteArrayInputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpRequestTask extends BaseTask {
  public HttpRequestBase request;
  public RequestParams params;
  public HttpClient client;

  public HttpRequestTask(RequestParams params) {
    super(0);
    this.params = params;
  }

  @Override
  public final void run() {
    DefaultHttpClient httpClient = null;
    try {
      super.run();
      // Lowers this thread to priority 10, Android's background level, so the network call does
      // not compete with the UI thread.
      android.os.Process.setThreadPriority(10);
      // With null params or a null url, run returns after super.run() and no callback fires.
      if (params != null && params.url != null) {
        // The local copy lets finally shut the client down even after cancel has set the field to
        // null.
        client = httpClient = new DefaultHttpClient();
        HttpResponse response;
        try {
          // A stream takes precedence over a body when both are set.
          if (params.body == null && params.stream == null) {
            request = new HttpGet(URI.create(params.url));
            response = client.execute(request);
          } else {
            request = new HttpPost(URI.create(params.url));
            HttpPost post = (HttpPost) request;
            if (params.stream != null) {
              post.setEntity(new InputStreamEntity(params.stream, params.streamLength));
            } else {
              post.setEntity(new InputStreamEntity(new ByteArrayInputStream(params.body), params.body.length));
            }
            response = client.execute(post);
          }
        } catch (Exception e) {
          // The callback is told first, then the exception is rethrown so that run also fails.
          params.notifyFailure(e);
          throw e;
        }

        int code = response.getStatusLine().getStatusCode();
        // Only exactly 200 counts as success. For example, a 204 or 301 goes to the else branch
        // with the message "Http response code is : 301".
        if (code == 200) {
          try {
            byte[] bytes = EntityUtils.toByteArray(response.getEntity());
            params.notifySuccess(bytes);
            // params is queued only after notifySuccess has received the bytes.
            TaskDispatcher.getInstance().enqueue(params);
            TaskDispatcher.getInstance().process();
          } catch (Exception e) {
            params.notifyFailure(e);
            throw e;
          }
        } else {
          Exception e = new Exception("Http response code is : " + response.getStatusLine().getStatusCode());
          params.notifyFailure(e);
          throw e;
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw only satisfies the compiler, so checked exceptions
      // escape a run that declares none.
      throw sneakyThrow(thrown);
    } finally {
      if (httpClient != null) {
        // Releases the connections on every path, including after a failure or a cancel.
        httpClient.getConnectionManager().shutdown();
      }
    }
  }

  @Override
  public final int getTaskType() {
    return -2147483639;
  }

  @Override
  public void markFinished() {
    this.finished = true;
  }

  @Override
  protected void onTimeout() {

  }

  @Override
  public void cancel() {
    super.cancel();
    // Aborting makes a pending execute fail, so run reports the failure through notifyFailure.
    if (request != null) {
      request.abort();
    }
    client = null;
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
