/*
 * Helpers shared by the Robolectric tests. start launches the ApiServer script in a separate JVM,
 * at most once per test JVM. waitFor polls a condition while draining the main looper, so results
 * that background tasks post to the main thread are actually delivered.
 */
package com.dormevio.zhiyue.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.*;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in as the README does, once, on the api.url setting's port. */
public class TestServer {
  public static void start() throws Exception {
    // The system property records that the server is up, so later test classes in the same JVM
    // skip the launch.
    if (System.getProperty("api.server") == null) {
      // Gson's class resource is a jar URL, so getPath gives something like
      // "file:/x/gson.jar!/com/google/gson/Gson.class". Cutting the first five characters and
      // everything from '!' onwards leaves "/x/gson.jar" for the child's classpath.
      String gson = ClassLoader.getSystemResource("com/google/gson/Gson.class").getPath();
      Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
          gson.substring(5, gson.indexOf('!')), "stubs/ApiServer.java",
          "" + new URL(System.getProperty("api.url")).getPort(), "stubs/data").start();
      Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
      // This blocks until the server prints its line, which it does after it starts listening, so
      // no test request arrives too early.
      new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
      System.setProperty("api.server", "up");
    }
  }

  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    // The loop allows at most 500 rounds of 20 ms, about ten seconds, before the final assertion
    // reports a timeout.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue("timed out", done.getAsBoolean());
  }
}
