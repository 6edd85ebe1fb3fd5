/*
 * Copies every track of a source video into a new MP4 container on a fresh worker thread.
 * compressVideo posts onStart, progress updates and a final onSuccess or onFail through one
 * main-thread Handler, so they arrive in that order. remux reads samples from a MediaExtractor and
 * writes them to a MediaMuxer in the order the extractor returns them.
 */
package com.selvovel.interest.utils.compress;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

/**
 * Rewrites a video into a new MP4 on a worker thread, reporting on the main thread. The streams
 * are copied as they are (no re-encoding, which needs a hardware codec), so the output is a clean
 * MP4 of about the same size.
 */
public class VideoCompress {

    private VideoCompress() {}

    /**
     * Only onSuccess must be implemented; the other callbacks default to doing nothing.
     */
    public interface CompressListener {
        default void onStart() {}

        void onSuccess(String path);

        default void onFail() {}

        /**
         * Percent done, 0 to 100.
         */
        default void onProgress(float percent) {}
    }

    public static void compressVideo(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Posted before the thread starts, so onStart is queued ahead of any progress post.
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok = remux(srcPath, destPath, percent -> main.post(() -> listener.onProgress(percent)));
            main.post(() -> {
                if (ok) listener.onSuccess(destPath);
                else listener.onFail();
            });
        }, "VideoCompress").start();
    }

    /**
     * Carries progress out of the worker thread; compressVideo's implementation reposts each value
     * to the main thread.
     */
    private interface Progress {
        void update(float percent);
    }

    @SuppressLint("WrongConstant")
    private static boolean remux(String srcPath, String destPath, Progress progress) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Every track is selected and added, so all of them reach the output; tracks maps each
            // extractor index to its muxer index.
            int trackCount = extractor.getTrackCount();
            int[] tracks = new int[trackCount];
            long duration = 0;
            // Starts at 1 MiB and grows to the largest declared max input size, so the buffer can
            // hold any sample the formats announce.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    // The longest track sets the length used for percentages.
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // All tracks must be added before start, and samples can only be written after it.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int lastPercent = -1;
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) break;
                info.offset = 0;
                info.size = size;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                if (duration > 0) {
                    // Sample time over duration: 2,500,000 µs of 10,000,000 gives 25. The value is
                    // capped at 100 and sent only when the whole percent changes.
                    int percent = (int) Math.min(100, info.presentationTimeUs * 100 / duration);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress.update(percent);
                    }
                }
                extractor.advance();
            }
            // stop finishes the MP4 file; an exception anywhere before this point returns false.
            muxer.stop();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                // A failure in release is swallowed so it cannot escape the finally block and
                // replace the result.
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
