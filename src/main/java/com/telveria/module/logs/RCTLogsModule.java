/*
 * Gives JavaScript control over the LogUtils logging setup and read access to the files it writes.
 * setLogsConfig switches logging and installs a file writer that also copies marked lines to a
 * separate upload file. The other calls list, read or delete the files LogUtils reports. Reading
 * is limited to paths that resolve inside the configured log directory, and anything else yields
 * null.
 */
package com.telveria.module.logs;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RCTLogsModule extends ReactContextBaseJavaModule {
  public RCTLogsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void setLogsConfig(boolean logEnable, int days) {
    LogUtils.getConfig().setLogSwitch(logEnable);// 设置 log 总开关，包括输出到控制台和文件
    LogUtils.getConfig().setSaveDays(1);// 日志保存天数
    LogUtils.getConfig()
            .setFileWriter(
                    (file, content) -> {
                      // 写入文件
                      FileIOUtils.writeFileFromString(file, content, true);
                      // Each written chunk containing the marker upload_to_service_log is appended
                      // a second time to a sibling file, for example app.txt to app_upload.txt;
                      // replace changes every ".txt" in the path.
                      if (content.contains("upload_to_service_log")) {
                        FileIOUtils.writeFileFromString(file.replace(".txt", "_upload.txt"), content, true);
                      }
                    }
            );
  }
  // 清空日志
  @ReactMethod
  public void clearLogs() {
    List<File> fileList = LogUtils.getLogFiles();
    for (File file : fileList) {
      // Each file LogUtils lists is deleted, and the outcome is not reported back to JavaScript.
      FileUtils.delete(file);
    }
  }
  // 获取日志文件列表
  @ReactMethod
  public void getLogFiles(Promise promise) {
    List<File> fileList = LogUtils.getLogFiles();
    WritableArray dic = Arguments.createArray();
    for (File file : fileList) {
      // 拼出文件路径及文件名
      String fullPath = file.getPath();
      // 将路径添加到数组中
      dic.pushString(fullPath);
    }
    // Resolves with the raw paths, which getLogFileContent accepts back.
    promise.resolve(dic);
  }
  // 获取指定文件内容
  @ReactMethod
  public void getLogFileContent(String logFile, Promise promise) {
    // Paths outside the log directory, or null, resolve with null rather than file content.
    promise.resolve(isInLogDir(logFile) ? FileIOUtils.readFile2String(logFile) : null);
  }

  private static boolean isInLogDir(String logFile) {
    if (logFile == null) {
      return false;
    }
    try {
      // Both paths are made canonical so ".." and links are resolved before comparing, and the
      // trailing separator stops a sibling such as /data/logs2 matching /data/logs; for example
      // /data/logs/../secret becomes /data/secret and is refused.
      String dir = new File(LogUtils.getConfig().getDir()).getCanonicalPath() + File.separator;
      return new File(logFile).getCanonicalPath().startsWith(dir);
    } catch (IOException e) {
      // If either path cannot be resolved, the file is treated as outside the directory.
      return false;
    }
  }

  @Override
  public String getName() {
    return "RCTLogsModule";
  }
}
