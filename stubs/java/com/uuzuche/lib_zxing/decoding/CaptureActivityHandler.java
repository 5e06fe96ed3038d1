// Stand-in for com.uuzuche.lib_zxing.decoding.CaptureActivityHandler (zxing-library, not served on
// Maven Central): the capture fragment's handler. "restart_preview" (the library's id, looked up
// by name in the app's resources) sets it back to previewing; without a camera no frames come to
// decode.
package com.uuzuche.lib_zxing.decoding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.uuzuche.lib_zxing.activity.CaptureFragment;

public class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW, SUCCESS
    }

    private final CaptureFragment fragment;
    private State state;

    public CaptureActivityHandler(CaptureFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        state = State.SUCCESS;
    }

    @Override
    public void handleMessage(Message message) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        if (message.what == id(context, "restart_preview")) {
            restartPreviewAndDecode();
        }
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
        }
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
