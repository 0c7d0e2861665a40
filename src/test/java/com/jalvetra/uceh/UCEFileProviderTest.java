/*
 * Checks under Robolectric that a file written to the app's files folder can be read back through
 * the content resolver. The content URI's path repeats the file's path under that folder, so the
 * test expects the provider for this authority to map the URI path onto the files folder.
 */
package com.jalvetra.uceh;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UCEFileProviderTest {
  @Test
  public void servesTheAppsFilesUnderItsAuthority() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File file = new File(context.getFilesDir(), "crash/log.txt");
    // Files.write does not create missing folders, so without this the write would throw.
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), "stack trace".getBytes(StandardCharsets.UTF_8));

    Uri uri = Uri.parse("content://com.example.extensions.uceh.fileprovider/crash/log.txt");
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      assertEquals("stack trace", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }
}
