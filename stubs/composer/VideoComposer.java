// Stand-in for a video-transcoding library that no registry here serves. It writes the part of the
// source between trimStart and trimEnd (ms) to destPath, copying the tracks as they are: it takes
// outputSize, frameRate, fillMode and filter but applies none of them (no re-encoding, scaling or filtering).
package composer;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;
import android.net.Uri;
import fill.FillMode;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import media.VideoSize;

public class VideoComposer {
    public final String srcPath, destPath;
    public int frameRate;
    public ContentResolver contentResolver;
    public Context context;
    public Uri sourceUri;
    public Object filter;
    public FillMode fillMode;
    public VideoSize outputSize;
    public long trimStart, trimEnd;
    public Listener listener;
    public ExecutorService executor;

    public interface Listener {
        void onFinished(boolean ok);
    }

    public VideoComposer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public void compose() {
        boolean ok = false;
        MediaExtractor ex = new MediaExtractor();
        try {
            if (sourceUri != null) ex.setDataSource(context, sourceUri, null);
            else ex.setDataSource(srcPath);
            MediaMuxer mux = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] track = new int[ex.getTrackCount()];
            for (int i = 0; i < track.length; i++) {
                ex.selectTrack(i);
                track[i] = mux.addTrack(ex.getTrackFormat(i));
            }
            mux.start();
            ex.seekTo(trimStart * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buf = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while ((info.size = ex.readSampleData(buf, 0)) >= 0 && ex.getSampleTime() <= trimEnd * 1000) {
                info.presentationTimeUs = Math.max(0, ex.getSampleTime() - trimStart * 1000);
                info.flags = ex.getSampleFlags();
                mux.writeSampleData(track[ex.getSampleTrackIndex()], buf, info);
                ex.advance();
            }
            mux.stop();
            mux.release();
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.release();
        listener.onFinished(ok);
    }
}
