/*
 * Static helpers that place files under external storage, or under the data directory when storage
 * is not mounted: a cache tree rooted at a fixed folder with per-purpose subfolders, an app folder
 * for compressed videos, and paths for emoticon sets. Bitmaps and PDFs are written into the cache
 * tree under millisecond-timestamp names, and getCacheSize and cleanCache walk that same tree
 * recursively. Other helpers encode images to Base64, unzip streams with a guard on entry paths,
 * copy and save streams, and format byte counts. Streams are closed through close, which ignores
 * close failures. compressVideo hands large videos to VideoCompress and reports to the caller's
 * listener while a progress dialog is shown.
 */
package com.selvovel.interest.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.selvovel.interest.utils.compress.VideoCompress;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
	/**
	 * Storage paths and mount state are read once at class load, so getAppPath reflects whether
	 * external storage was mounted at that moment, not at call time.
	 */
	private static final String Root = Environment.getExternalStorageDirectory().getPath();
	private static final String SD_PATH = Environment.getExternalStorageDirectory().getPath();
	private static final String DATA_PATH = Environment.getDataDirectory().getPath();
	private static final String SD_STATE = Environment.getExternalStorageState();

	public static final String NAME = "audioWave";

	/**
	 * The result ends with a separator, e.g. "<external root>/audioWave/", so callers append a
	 * file name directly as compressVideo does; the folder is not created here.
	 */
	public static String getAppPath() {
		StringBuilder sb = new StringBuilder();
		if (SD_STATE.equals(Environment.MEDIA_MOUNTED)) {
			sb.append(SD_PATH);
		} else {
			sb.append(DATA_PATH);
		}
		sb.append(File.separator);
		sb.append(NAME);
		sb.append(File.separator);

		return sb.toString();
	}

	/**
	 * 删除文件或文件夹
	 *
	 * @param filepath
	 */
	public static void deleteFile(String filepath) {
		// Children are removed before their directory because File.delete only removes an empty
		// directory; a path that does not exist does nothing.
		File file = new File(filepath);// Delete the current file
		if (file.exists()) {
			if (file.isFile())
				file.delete();
			else {
				String fileNames[] = file.list();
				for (String childName : fileNames) {
					String path = filepath + File.separator + childName;
					deleteFile(path);
				}
				file.delete();
			}
		}
	}

	private static final String Cache = "wantupai_Cache";

	/**
	 * mkdir creates only one level, so the storage root must already exist; the folder is returned
	 * whether or not creation succeeded.
	 */
	private static File initCache() {
		// init root cache dir
		File cacheDir = new File(Root, Cache);
		if (!cacheDir.exists())
			cacheDir.mkdir();
		return cacheDir;
	}

	public static File getSerializableCacheDir() {
		return init("serializable");
	}
	/**
	 * Builds a named subfolder of the cache root, creating both levels on demand; the photo and
	 * serializable folders come from here.
	 */
	private static File init(String dirName) {
		// init sub dir under root cache dir
		File cacheDir = initCache();
		File photoCacheDir = new File(cacheDir, dirName);
		if (!photoCacheDir.exists())
			photoCacheDir.mkdir();
		return photoCacheDir;
	}

	/**
	 * 保存图片到SDCard中
	 */
	public static File saveBitmapToFile(Bitmap bmp) {
		// The JPEG is written at quality 100 and the bitmap is then recycled, so the caller must
		// not use it afterwards; null comes back for a null bitmap or a file that cannot be
		// opened.
		if (bmp == null)
			return null;
		File file;
		FileOutputStream fos = null;
		File photoCacheDir = init("photo");
		String fileName = System.currentTimeMillis() + ".jpg";
		file = new File(photoCacheDir, fileName);
		try {
			fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			if (bmp != null)
				bmp.recycle();
		} catch (FileNotFoundException e) {
			file = null;
		} finally {
			close(fos);
		}
		return file;
	}

	public static Bitmap getBitmapFromFile(String filepath) {
		File file = new File(filepath);
		if (!file.exists())
			return null;
		return BitmapFactory.decodeFile(filepath);

	}

	// 将图片转换成Base64编码的字符串
	public static String imageToBase64(String path) {
		// The buffer is sized by available() and filled with one read, then Base64.DEFAULT encodes
		// it with line breaks; any failure is printed and null is returned.
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		InputStream is = null;
		byte[] data = null;
		String result = null;
		try {
			is = new FileInputStream(path);
			// 创建一个字符流大小的数组。
			data = new byte[is.available()];
			// 写入数组
			is.read(data);
			// 用默认的编码格式进行编码
			result = Base64.encodeToString(data, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(is);
		}
		return result;
	}

	/**
	 * The bitmap is re-encoded as PNG in memory, so the Base64 text is PNG data whatever the
	 * source format; a null bitmap throws.
	 */
	public static String bitmapToString(Bitmap bitmap) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	// 将图片转换成Base64编码的字符串
	public static String imageToBase64(File imge) {
		String path = imge.getPath();
		if (!imge.exists()) {
			return null;
		}

		if (TextUtils.isEmpty(path)) {
			return null;
		}
		InputStream is = null;
		byte[] data = null;
		String result = null;
		try {
			is = new FileInputStream(path);
			// 创建一个字符流大小的数组。
			data = new byte[is.available()];
			// 写入数组
			is.read(data);
			// 用默认的编码格式进行编码
			result = Base64.encodeToString(data, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(is);
		}
		return result;
	}

	/**
	 * 清空缓存
	 */
	public static void cleanCache() {
		// 清空文件夹
		deleteFile(initCache());
	}

	/**
	 * 获取缓存大小
	 */
	public static String getCacheSize() {
		// Sizes use binary thresholds, and "#.00" always prints two decimals, e.g. 1536 bytes
		// gives 1.50KB and 500 bytes gives 500.00B.
		long fileSize = getFileSize(initCache());
		DecimalFormat fileSizeFormat = new DecimalFormat("#.00");

		if (fileSize == 0) {
			return "0B";
		} else if (fileSize < 1024) {
			return fileSizeFormat.format((double) fileSize) + "B";
		} else if (fileSize < 1048576) {
			return fileSizeFormat.format(fileSize / 1024.0) + "KB";
		} else if (fileSize < 1073741824) {
			return fileSizeFormat.format(fileSize / (1024 * 1024.0)) + "MB";
		} else {
			return fileSizeFormat.format(fileSize / (1024 * 1024 * 1024.0)) +
			"GB";
		}
	}

	/**
	 * A directory's size is the sum of its children, and one that cannot be listed counts as 0; a
	 * file's size comes from available(), and it counts as 0 if opening fails.
	 */
	private static long getFileSize(File file) {
		if (!file.exists()) {
			return 0;
		}
		long size = 0;
		if (file.isDirectory()) {
			File[] childs = file.listFiles();
			if (childs == null) {
				return 0;
			}
			for (File f : childs) {
				size += getFileSize(f);
			}
		} else if (file.isFile()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				size = fis.available();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				close(fis);
			}
		}
		return size;
	}

	/**
	 * 删除文件
	 */
	public static void deleteFile(String... filepaths) {
		// For a directory, only the files inside it are removed, through the File variant, and the
		// directory tree itself stays in place.
		if (filepaths == null)
			return;
		for (String path : filepaths) {
			File f = new File(path);
			if (f.exists()) {
				if (f.isDirectory()) {
					deleteFile(f.listFiles());
				} else if (f.isFile()) {
					deleteFile(f);
				}
			}
		}
	}

	/**
	 * 删除文件
	 */
	public static void deleteFile(File... files) {
		// Directories are descended but not removed, only regular files are deleted; cleanCache
		// relies on this to empty the cache root while keeping its folders.
		if (files == null)
			return;
		for (File f : files) {
			if (f.exists()) {// 判断是否存在
				if (f.isDirectory()) {// 如果是文件夹判断是否有内容，
					File[] childFile = f.listFiles();
					deleteFile(childFile);
				} else if (f.isFile()) {
					f.delete();
				}
			}
		}
	}

	/**
	 * 保存到SDCard中
	 */
	public static File savePdfToFile(PdfDocument pdf) {
		// The PDF goes into the cache root itself as <millis>.pdf; any failure yields null, and
		// the PdfDocument is not closed here.
		File file;
		FileOutputStream fos = null;
		File photoCacheDir = initCache();
		String fileName = System.currentTimeMillis() + ".pdf";
		file = new File(photoCacheDir, fileName);
		try {
			fos = new FileOutputStream(file);
			pdf.writeTo(fos);
			fos.flush();
		} catch (Exception e) {
			file = null;
		} finally {
			close(fos);
		}
		return file;
	}

	/**
	 * 关闭流
	 */
	public static void close(Closeable closeable) {
		// Accepts null and swallows any exception, so it can be called from finally blocks
		// unconditionally.
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 根据表情包名称获取文件夹地址
	 *
	 * @param emoticonSetName
	 * @return
	 */
	public static final String DEF_FILEPATH = "/XhsEmoticonsKeyboard/Emoticons/";
	/**
	 * No separator is added after DEF_FILEPATH, e.g. set "a" gives
	 * "<root>/XhsEmoticonsKeyboard/Emoticons/a"; nothing is created.
	 */
	public static String getFolderPath(String emoticonSetName) {
		String folderPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + DEF_FILEPATH + emoticonSetName;
		return folderPath;
	}

	/**
	 * 解压文件
	 *
	 * @param inputStream
	 * @param destinationPath
	 * @throws IOException
	 */
	public static void unzip(InputStream inputStream, String destinationPath) throws IOException {
		// The destination is created if missing and must be a directory before any entry is read.
		File destinationDir = new File(destinationPath);
		if (!destinationDir.exists()) {
			destinationDir.mkdirs();
		}
		if (!destinationDir.isDirectory()) {
			throw new IOException("Invalid Unzip destination " + destinationDir);
		}
		if (inputStream == null) {
			throw new IOException("InputStream is null");
		}

		ZipInputStream zipIn = new ZipInputStream(inputStream);
		ZipEntry entry = null;
		while ((entry = zipIn.getNextEntry()) != null) {
			// Comparing canonical paths against the destination plus a separator rejects names
			// such as "../x" with an IOException before anything is written.
			String fileName = destinationDir.getAbsolutePath() + File.separator + entry.getName();
			// 防止条目路径跳出解压目录
			if (!new File(fileName).getCanonicalPath().startsWith(destinationDir.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid zip entry " + entry.getName());
			}
			// Names ending in the separator are created as folders; other entries are streamed in
			// 1 KB chunks into a file whose parent must already exist, e.g. from an earlier
			// directory entry, or FileOutputStream throws.
			if (entry.getName().charAt(entry.getName().length() - 1) ==
					File.separatorChar) {
				File directory = new File(fileName);
				if (!directory.exists() && !directory.mkdirs()) {
					throw new IOException("Unable to create folder " + directory);
				}
			} else {
				FileOutputStream fos = new FileOutputStream(fileName);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = zipIn.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				zipIn.closeEntry();
				fos.close();
			}
		}
	}

	/**
	 * 获取除尽后面两位后的文件大小
	 *
	 * @param bytes
	 */
	public static String getFileSize(Number bytes) {
		// The comparisons are strict, so in an English locale exactly 1024 bytes prints "1,024 B"
		// and 1536 prints "1.5 KB".
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		double v = bytes.doubleValue();
		if (v > 1024 * 1024) {
			return nf.format((v / (1024 * 1024))) + " MB";
		} else if (v > 1024) {
			return nf.format((v / (1024))) + " KB";
		} else {
			return nf.format(v) + " B";
		}
	}

	/**
	 * 获取文件大小
	 *
	 * @param size
	 * @return
	 */
	public static String getFileSize(long size) {
		// Only the number is returned, without a unit; the KB branch divides longs, so 1536 gives
		// "1", while the MB branch keeps decimals, so 1572864 gives "1.5".
		String fileSizeString = "";
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		if (size > 1024 * 1024) {
			fileSizeString = nf.format(size / (1024 * 1024.0));
		} else if (size > 1024) {
			fileSizeString = nf.format(size / 1024);
		} else {
			fileSizeString = nf.format(size);
		}
		return fileSizeString;
	}

	/**
	 * 通过输入流获取字符串
	 *
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	public static String getStringByInputStream(InputStream inputStream) throws IOException {
		// The bytes are decoded as UTF-8, and the given stream is closed here, so the caller gives
		// up ownership of it.
		byte[] buffer = new byte[1024];
		int len;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		while ((len = inputStream.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		String result = baos.toString("UTF-8");
		baos.close();
		inputStream.close();
		return result;
	}

	public static void saveFile(InputStream inputStream, String path)
			throws IOException {
		// The path is relative to the external storage root; an existing file is replaced, and the
		// input stream is read to its end but left open for the caller.
		File filePath = new File(Environment.getExternalStorageDirectory()
				.getPath());
		File file = new File(filePath, path);
		if (file.exists())
			file.delete();
		byte[] buffer = new byte[1024];
		int len;
		FileOutputStream fileOutputStream = new FileOutputStream(file);
		while ((len = inputStream.read(buffer)) != -1) {
			fileOutputStream.write(buffer, 0, len);
		}
		fileOutputStream.flush();
		fileOutputStream.close();
	}

	public static InputStream getFileInputStream(String path) throws IOException {
		File filePath = new File(Environment.getExternalStorageDirectory()
				.getPath());
		return new FileInputStream(new File(filePath, path));
	}

	//fileCopy
	public static	void copy(File fromFile, File toFile) {
		// Copies in 1 KB chunks into a created or truncated toFile; failures are only printed, so
		// the caller gets no signal of a partial copy.
		FileInputStream ins = null;
		FileOutputStream out = null;
		try {
			ins = new FileInputStream(fromFile);
			out = new FileOutputStream(toFile);
			byte[] b = new byte[1024];
			int n = 0;
			while ((n = ins.read(b)) > 0) {
				out.write(b, 0, n);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (ins != null)
					ins.close();
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * 视频压缩 .30MP 以下不压缩
	 * @param activity
	 * @param srcPath
	 * @param compressListener
	 */
	public static void compressVideo(Activity activity, String srcPath,VideoCompress.CompressListener compressListener){
		// Every outcome is reported through the listener, so without one nothing is done.
		if(compressListener==null) return;
		try {
			File file = new File(srcPath);
			// Whole megabytes by integer division: 31,000,000 bytes gives 29 and the source path
			// is returned unchanged, while 35,000,000 gives 33 and is compressed; a missing file
			// has length 0 and is also returned unchanged.
			long size = file.length()/1024/1024;
			//小于30MP 直接返回地址
			if(size<30){

				if(compressListener!=null)
					compressListener.onSuccess(srcPath);
				return;
			}
			String saveFileName = getAppPath();
			File saveFile = new File(saveFileName);
			// If the output folder cannot be made, the user sees a toast and onFail is called
			// before any compression starts.
			if (!saveFile.exists() && !saveFile.mkdirs()) {
				ToastUtil.showToast("创建文件失败");
				compressListener.onFail();
				return;
			}
			// The dialog cannot be cancelled; it appears only when onStart arrives and is
			// dismissed on success or failure.
			ProgressDialog dialog = new ProgressDialog(activity);
			dialog.setCancelable(false);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setMessage("视频处理中....");

			// A random UUID name keeps repeated compressions from overwriting each other; each
			// callback updates the dialog and forwards to the caller's listener.
			VideoCompress.compressVideo(srcPath, getAppPath()+ UUID.randomUUID().toString()+".mp4", new VideoCompress.CompressListener() {
				@Override
				public void onStart() {

					dialog.show();
					compressListener.onStart();
				}

				@Override
				public void onProgress(float v) {
					LogUtils.d(String.format("%s progress:%f",srcPath,v));
					// The float progress is truncated to int for the dialog, whose default maximum
					// is 100.
					dialog.setProgress((int) v);
					compressListener.onProgress(v);
				}

				@Override
				public void onSuccess(String path) {
					dialog.dismiss();
					compressListener.onSuccess(path);
					LogUtils.d(String.format("path onSuccess:%s",path));
					// After success is reported, the original-to-new size ratio is logged, e.g. 40
					// MB to 10 MB logs 4.
					File fileOrg= new File(srcPath);
					float orgSize = fileOrg.length();
					File fileNew= new File(path);
					float newSize = fileNew.length();
					LogUtils.d(String.format("%f to %f   compress  %f ",orgSize,newSize,orgSize/newSize));
				}

				@Override
				public void onFail() {
					dialog.dismiss();
					compressListener.onFail();
				}
			});
		} catch (Exception e) {
			// Exceptions thrown while setting up, such as from creating the dialog, are reported
			// as onFail with a toast.
			e.printStackTrace();
			compressListener.onFail();
			ToastUtil.showToast("视频处理失败");
		}
}
	/**
	 * 单位
	 */
	public static final int SIZETYPE_B = 1;
	public static final int SIZETYPE_KB = 2;
	public static final int SIZETYPE_MB = 3;
	public static final int SIZETYPE_GB = 4;
}
