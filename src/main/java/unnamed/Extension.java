/*
 * File extension kinds and their suffixes; fromFileName returns the first constant whose suffix
 * ends the name, and otherwise logs an error and falls back to JSON.
 */
package unnamed;

/** 파일 확장자 종류. */
public enum Extension {
  JSON  (".json"),
  ZIP  (".zip");

  public final String suffix;

  Extension(String suffix) {
    this.suffix = suffix;
  }

  public static Extension fromFileName(String fileName) {
    for (Extension extension : Extension.values()) {
      if (fileName.endsWith(extension.suffix)) {
        return extension;
      }
    }AppLog.e("Unable to find correct extension for " + fileName);


    return Extension.JSON;
  }

  public String getTempExtension() {
    // Prefixes the suffix, so ZIP gives ".temp.zip".
    return ".temp" + suffix;
  }

  @Override
  public String toString() {
    return suffix;
  }
}
