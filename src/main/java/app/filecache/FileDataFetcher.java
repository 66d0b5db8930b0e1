/*
 * Passes a File model unchanged to the l_2 superclass constructor.
 */
package app.filecache;

import b3.l_2;

import java.io.File;

public class FileDataFetcher extends l_2<File> {

  public FileDataFetcher(File model) {
    super(model);
  }

}
