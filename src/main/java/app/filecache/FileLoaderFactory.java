/*
 * Maps any File to itself: a accepts every file, and b wraps it in a new FileDataFetcher, ignoring
 * width, height and options.
 */
package app.filecache;

import S2.h;
import S2.j_2;

import V2.v_2;

import androidx.annotation.NonNull;

import java.io.File;

public class FileLoaderFactory implements j_2<File, File> {

  @Override
  public v_2<File> b(@NonNull File model, int width, int height, @NonNull h options) {
    return new FileDataFetcher(model);
  }

  @Override
  public boolean a(@NonNull File model, @NonNull h options) {
    return true;
  }

}
