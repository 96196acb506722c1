/*
 * Posts a multipart entity to a URL with Apache HttpClient and returns the response body as one
 * string. Every failure becomes "err_connection:" followed by the exception message, so the caller
 * always gets a string back.
 */
package com.seldetra.photoeditorultimatefree;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpMultipartUploader
{
  public static String postMultipart(MultipartEntity reqEntity, String url)
  {
    try
    {
      // The setting upload.base (e.g. http://127.0.0.1:8080) replaces the scheme and host, so that a run
      // or test can post to a stand-in server on this machine.
      String base = System.getProperty("upload.base");
      if (base != null) {
        // getFile keeps the path and query. With base B and a url whose path is /p and query q=1,
        // the request goes to B + "/p?q=1".
        url = base + new URL(url).getFile();
      }
      HttpClient httpClient = new DefaultHttpClient();

      HttpPost httppost = new HttpPost(url);
      httppost.setEntity(reqEntity);

      HttpResponse res = httpClient.execute(httppost);

      // The body is decoded as UTF-8 whatever the status code.
      BufferedReader in = new BufferedReader(new InputStreamReader(res.getEntity().getContent(), "UTF-8"));

      StringBuilder builder = new StringBuilder();

      String line = null;
      // readLine drops line endings, so a body of "a\nb" comes back as "ab".
      while ((line = in.readLine()) != null) {
        builder.append(line);
      }

      return builder.toString();
    } catch (Exception e) {
      return "err_connection:" + e.getMessage();
    }
  }
}
