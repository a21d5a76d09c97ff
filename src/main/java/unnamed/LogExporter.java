/*
 * Builds an encrypted diagnostic report. exportReport gathers the log, crash and widget folders,
 * the external files directory, two MMKV stores, every app database and a device-info text into
 * one in-memory zip. It encrypts that zip with AES-CBC, using a key hashed from the user id and a
 * random IV, and writes a header plus the ciphertext to a .dat file in the cache report folder.
 * The add* helpers all write into the same ZipOutputStream, so they must run before it is closed.
 * Failures are logged and become a null result. shareFile hands a report path to the system share
 * chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;
import com.dalsatec.core.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class LogExporter {

	/**
	 * 收集app自身的一些信息，生成故障报告文件
	 * 正常返回.dat文件
	 * 异常返回null
	 * 这里要要做异常保护，不能影响调用处流程
	 */
	public static File exportReport() {
		// The start time is taken so that the export can be padded to a minimum duration at the
		// end.
		long startTime = SystemClock.elapsedRealtime();

		File cacheDir = AppContextHolder.getContext().getExternalCacheDir();
		if (cacheDir == null) {
			cacheDir= AppContextHolder.getContext().getCacheDir();
		}
		// The parent of the cache dir becomes the prefix stripped from entry names, e.g. base
		// /x/app and file /x/app/cache/log/a.txt give the entry /cache/log/a.txt.
		File baseDir = cacheDir.getParentFile();
		String basePath = baseDir.getAbsolutePath();

		File externalDir = AppContextHolder.getContext().getExternalFilesDir(null);
		if (externalDir == null) {
			externalDir = AppContextHolder.getContext().getFilesDir();
		}

		File reportFolder = new File(cacheDir, "report");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
		String uuid = UUID.randomUUID().toString().replaceAll("-", "");
		// The name is 32 hex characters from the UUID plus the local time, as
		// <hex>_yyyyMMdd_HHmmss.dat, so two reports made in the same second still differ.
		String reportName = String.format("%s_%s.dat", uuid, sdf.format(new Date()));
		String destFilePath = new File(reportFolder, reportName).getAbsolutePath();

		try {
			File destFile = new File(destFilePath);
			File parent = destFile.getParentFile();
			if (parent!=null && !parent.exists()) {
				parent.mkdirs();
			}

			// The uid is read once and used both as key material and, in clear, in the file
			// header.
			String uid = RaccoonComm.getUid();

			// 1. 先将所有文件打包为zip格式的字节数组
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// The archive is built in memory because it is encrypted in one doFinal call, so
			// memory use grows with the total size of the logs.
			ZipOutputStream zipOut = new ZipOutputStream(byteArrayOutputStream);

			// 导出一些其他文件
			addFiles(zipOut, basePath, new File(cacheDir, "log"));
			addFiles(zipOut, basePath, new File(cacheDir, "um_crash"));
			addFiles(zipOut, basePath, new File(cacheDir, ".widget"));
			// The external files directory is made relative to its own parent, so its entries
			// start with that directory's own name.
			addFiles(zipOut, externalDir.getParentFile().getAbsolutePath(), externalDir);
			addPreferences(zipOut, "setting.json", FloatBallSettings.prefs);
			addPreferences(zipOut, "config.json", ConfigStore.configStore);

			addDatabases(zipOut);
			addDeviceInfo(zipOut);
			// Closing writes the zip's central directory; reading the bytes before this would give
			// an incomplete archive.
			zipOut.close();

			byte[] zipData = byteArrayOutputStream.toByteArray();
			Logger.info("zip data size: " + zipData.length + " bytes");

			// 2. 生成AES密钥
			byte[] aesKey = deriveAesKey(uid);
			// With a null key nothing is written and the export returns null; this happens, for
			// instance, when the uid is null.
			if (aesKey == null) {
				Logger.warn("生成AES密钥失败");
				return null;
			}

			// 3. 生成随机IV
			byte[] iv = new byte[16];
			// A fresh 16-byte IV, the AES block size, is made for each report and stored in the
			// header, because decryption needs it.
			SecureRandom random = new SecureRandom();
			random.nextBytes(iv);

			// 4. 使用AES加密zip数据
			byte[] encryptedData = aesEncrypt(zipData, aesKey, iv);
			if (encryptedData == null) {
				Logger.warn("AES加密失败");
				return null;
			}
			Logger.info("encrypted data size: " + encryptedData.length + " bytes");

			// 5. 写入最终文件
			//raccoon + version + uid.length + uid + aes_iv + encrypted_data

			// 写入header处理
			byte[] headerBytes;
			{
				// Header layout in order: magic bytes, version, uid length, uid bytes and the
				// 16-byte IV; the ciphertext follows it directly.
				ByteArrayOutputStream headerBuilder = new ByteArrayOutputStream();

				//文件header，固定字符串“raccoon”
				byte[] magicBytes = "raccoon".getBytes(StandardCharsets.UTF_8);
				headerBuilder.write(magicBytes);

				//版本号
				int version = 2; // 支持加密
				// Version 2 marks the encrypted layout. It uses the same CalendarHelper.encodeInt
				// encoding as the uid length that follows.
				headerBuilder.write(CalendarHelper.encodeInt(version));

				//uid.length
				headerBuilder.write(CalendarHelper.encodeInt(uid.length()));

				//uid
				headerBuilder.write(uid.getBytes(StandardCharsets.UTF_8));

				// 写入IV
				headerBuilder.write(iv);

				headerBytes = headerBuilder.toByteArray();
			}

			FileOutputStream fos = new FileOutputStream(destFile);
			// If either write throws, finally deletes the partial file so that no truncated report
			// is left. The exception then reaches the outer catch, which returns null.
			boolean written = false;
			try {
				fos.write(headerBytes);

				// 写入加密数据
				fos.write(encryptedData);
				written = true;
			} finally {
				fos.close();
				if (!written) {
					destFile.delete();
				}
			}

			Logger.info("zip report file end "+destFile.getAbsolutePath());

			long endTime = SystemClock.elapsedRealtime();
			long costTime = endTime - startTime;
			long needTime = 2000;
			// Pads the total duration to at least 2000 ms, e.g. a 600 ms export sleeps 1400 ms
			// while a 2500 ms export returns at once.
			if (costTime < needTime) {
				Thread.sleep(needTime - costTime);
			}
			return destFile;
		} catch (Exception e) {
			// Any exception here, including an interrupted sleep, is logged and turns into a null
			// result.
			Logger.logException("ExportLog", "error" ,e);
		}

		return null;
	}

	/**
	 * 压缩所有数据库
	 * @param zipOut zip文件
	 */
	public static void addDatabases(ZipOutputStream zipOut) {
		Context context = AppContextHolder.getContext();
		// databaseList names the files in the app's database directory, and each is copied under a
		// db/ entry.
		String[] dbNames = context.databaseList();
		if (dbNames == null) {
			return;
		}
		byte[] largerBytes = new byte[1024];
		for (String name : dbNames) {
			Logger.debug("put entry db ", name);
			File dbFile = context.getDatabasePath(name);
			BufferedInputStream stream = null;
			try {
				stream = new BufferedInputStream(new FileInputStream(dbFile));
				ZipEntry entry = new ZipEntry("db" + File.separator + dbFile.getName());
				// The entry is opened only after the file stream opens, so a database that cannot
				// be read leaves no entry.
				zipOut.putNextEntry(entry);
				int size;
				while ((size = stream.read(largerBytes)) != -1) {
					zipOut.write(largerBytes, 0, size);
				}
			} catch (Exception e) {

			} finally {
				try {
					if (stream != null) {
						stream.close();
					}
				} catch (IOException e) {
					// nothing
				}
				try {
					// closeEntry runs for every name, even when opening failed. With no open entry
					// it has nothing to close, so the next database still starts cleanly.
					zipOut.closeEntry();
				} catch (IOException e) {
					// nothing
				}
			}
		}
	}


	/**
	 * 当前最新的一些数据信息、包含手机的型号、系统版本信息等
	 * @param zipOut zip文件
	 */
	public static void addDeviceInfo(ZipOutputStream zipOut) {
		// Writes info.txt as key:value lines: uid, app version, device build fields, fixed build
		// metadata and screen metrics.
		String uid = RaccoonComm.getUid();

		StringBuilder builder = new StringBuilder();
		builder.append("uid=").append(uid).append("\n");
		builder.append("app_version_code:").append(VersionUtils.getVersionCode(AppContextHolder.getContext().getPackageName())).append("\n");
		builder.append("app_version_name:").append(VersionUtils.getVersionName(AppContextHolder.getContext().getPackageName())).append("\n");
		builder.append("device_manufacturer:").append(Build.MANUFACTURER).append("\n");
		builder.append("device_brand:").append(Build.BRAND).append("\n");
		builder.append("device_model:").append(Build.MODEL).append("\n");
		builder.append("device_sdk_int:").append(Build.VERSION.SDK_INT).append("\n");
		builder.append("device_version_release:").append(Build.VERSION.RELEASE).append("\n");

		// The build metadata is a literal fixed into the code, so it does not change at run time.
		builder.append("build_type:release\n"
				+ "application_id:com.chenying.huawei.dialogwidget\n"
				+ "build_time:2026-09-19 10:58:49\n"
				+ "git_branch:main\n"
				+ "git_user_name:devuser\n"
				+ "git_version_code:3206\n"
				+ "git_version_name:3aafc21c9ad9ca5474db618b3b32d9e69e2702c1\n"
				+ "git_version_name_abbrev:3aafc21c9\n");

		// System resources give whole-device display metrics, independent of any activity's
		// configuration.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

		builder.append("screen_width:" + metrics.widthPixels).append("\n");
		builder.append("screen_height:" + metrics.heightPixels).append("\n");
		builder.append("density:" + metrics.density).append("\n");
		builder.append("dpi:" + metrics.densityDpi).append("\n");

		try {
			ZipEntry entry = new ZipEntry("info.txt");
			zipOut.putNextEntry(entry);
			zipOut.write(builder.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			// nothing can do
		} finally {
			try {
				// The entry is closed even if the write failed, so later entries can still be
				// added.
				zipOut.closeEntry();
			} catch (IOException e) {
				// nothing
			}
		}
	}

	/**
	 * 将所有文件都加入压缩包中
	 */
	public static void addFiles(ZipOutputStream zipOut, String basePath, File ... paths){
		for (File file : paths) {
			Logger.debug("zip compress file service", file.getAbsolutePath());
		}

		// Works in two phases: a breadth-first walk collects every existing file and directory
		// under the given roots, then each one is written as a zip entry.
		long timestamp = System.currentTimeMillis();
		// tmp is the queue of directories still to visit; files keeps every path in the order it
		// was found.
		LinkedList<File> tmp = new LinkedList<>();
		LinkedList<File> files = new LinkedList<>();
		for (File file : paths) {
			File child = new File(file.getAbsolutePath());
			// A root that does not exist is logged and skipped; the other roots still go in.
			if (!child.exists()) {
				Logger.info("文件不存在：" + file);
				continue;
			}
			files.add(child);
			if (child.isFile()) {
				child.length();
			} else {
				tmp.add(child);
			}
		}
		// Taking from the head and appending children to the tail visits directories level by
		// level, and the zip keeps that order.
		while(!tmp.isEmpty()){
			File file = tmp.get(0);
			tmp.remove(0);
			if(!file.exists()){
				continue;
			}
			File[] childrens = file.listFiles();
			if(childrens != null) {
				for (File child : childrens) {
					files.add(child);
					if (child.isFile()) {
						child.length();//预读取
					} else {
						tmp.add(child);
					}
				}
			}
		}

		Logger.debug("时间2", (System.currentTimeMillis() - timestamp) + "");
		Logger.debug("文件数", String.valueOf(files.size()));
		long lastProgress = 0;

		timestamp = System.currentTimeMillis();
		try {
			// One 1 MiB buffer is reused for every file.
			byte[] largerBytes = new byte[1024*1024];
			for (File file : files) {
				Logger.debug("put entry", file.getAbsolutePath());

				String entryPath = file.getAbsolutePath();
				// Paths outside basePath keep their full absolute path as the entry name.
				if(entryPath.startsWith(basePath)){
					entryPath = entryPath.substring(basePath.length());
				}

				if (file.isDirectory()) {
					// The trailing slash marks the entry as a directory in the zip, so empty
					// folders survive too.
					zipOut.putNextEntry(new ZipEntry(entryPath + "/"));
					zipOut.closeEntry();
				} else {
					// A duplicate entry name or a read error is logged and skips only this file;
					// the still-open entry is closed by the next putNextEntry.
					BufferedInputStream stream = null;
					try {
						stream = new BufferedInputStream(new FileInputStream(file));

						ZipEntry entry = new ZipEntry(entryPath);
						zipOut.putNextEntry(entry);

						int size;
						while ((size = stream.read(largerBytes)) != -1) {
							zipOut.write(largerBytes, 0, size);

							long forTime = System.currentTimeMillis();
							if (forTime - lastProgress > 100) {
								lastProgress = forTime;
							}
						}
						zipOut.closeEntry();
					} catch (Exception e) {
						Logger.logException("ExportLog", "put entry failed " + file.getAbsolutePath(), e);
					} finally {
						try {
							if (stream != null) {
								stream.close();
							}
						} catch (IOException e) {
							// nothing
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 压缩MMKV中的所有键值
	 * @param zipOut zip文件
	 */
	public static void addPreferences(ZipOutputStream zipOut, String fileName, MMKV prefs) {
		// A null key list means there is nothing to export, and no entry is created.
		String[] allKeys = prefs.allKeys();
		if (allKeys == null) {
			return;
		}
		try {
			ZipEntry entry = new ZipEntry(fileName);
			zipOut.putNextEntry(entry);

			JsonObject json = new JsonObject();

			// The stored type of each key is unknown, so every key is read as string, long, int
			// and bool, each in its own try. A read that throws only drops that one suffix, e.g.
			// key x yields x_str, x_long, x_int and x_bool.
			for (String key : allKeys) {
				try {
					String value = prefs.getString(key, "");
					json.add(key + "_str", value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
				} catch (Exception e) {
				}
				try {
					json.add(key + "_long", new JsonPrimitive(prefs.getLong(key, -1)));
				} catch (Exception e) {
				}
				try {
					json.add(key + "_int", new JsonPrimitive(prefs.getInt(key, -1)));
				} catch (Exception e) {
				}
				try {
					json.add(key + "_bool", new JsonPrimitive(prefs.getBoolean(key, false)));
				} catch (Exception e) {
				}
			}
			// The whole JSON object is written as one UTF-8 entry after all keys are read.
			zipOut.write(json.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			// nothing can do
		} finally {
			try {
				zipOut.closeEntry();
			} catch (IOException e) {
				// nothing
			}
		}
	}

	/**
	 * 从UID派生AES密钥
	 */
	public static byte[] deriveAesKey(String uid) {
		try {
			// SHA-256 of the UTF-8 uid gives exactly 32 bytes, which is an AES-256 key.
			MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
			return sha256.digest(uid.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			Logger.warn("派生AES密钥失败: " + e.getMessage());
			// 如果SHA-256失败，使用MD5作为备选
			try {
				// A null uid also fails here, so this method returns null and the report is
				// abandoned.
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				byte[] md5Bytes = md5.digest(uid.getBytes(StandardCharsets.UTF_8));
				// 扩展到32字节用于AES-256
				byte[] key = new byte[32];
				// MD5 gives only 16 bytes, so they are copied twice: bytes 0 to 15 repeat at 16 to
				// 31 to fill 32.
				System.arraycopy(md5Bytes, 0, key, 0, 16);
				System.arraycopy(md5Bytes, 0, key, 16, 16);
				return key;
			} catch (Exception e2) {
				return null;
			}
		}
	}

	/**
	 * AES加密数据
	 */
	public static byte[] aesEncrypt(byte[] data, byte[] key, byte[] iv) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(iv);

			// PKCS5 padding always adds 1 to 16 bytes, so the output is the next multiple of 16
			// above the input, e.g. 100 bytes give 112 and 32 give 48.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

			// Any cipher failure is logged and returns null, which exportReport treats as an
			// abandoned report.
			return cipher.doFinal(data);
		} catch (Exception e) {
			Logger.warn("AES加密失败: " + e.getMessage());
			return null;
		}
	}

	public static void shareFile(Context context, String path) {
		File file = new File(path);
		// A missing file shows a toast instead of opening the chooser.
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			// The authority must match the FileProvider declared for the app, or getUriForFile
			// throws.
			Uri uri = FileProvider.getUriForFile(context, "com.chenying.huawei.dialogwidget.fileprovider", file);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			intent.setType("application/octet-stream");
			// setFlags replaces every flag set so far, which is why the read grant is added again
			// on the next line.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_file)));
		} else {
			ToastUtils.showResource(R.string.share_file_not_exists);
		}
	}
}
