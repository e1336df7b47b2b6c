package app.symptom.data;

import android.os.Handler;
import android.os.Message;

// Stands for a library's private Handler.Callback of the variant-7 handler; its body is not recoverable,
// so it handles no message.
public final class MainHandlerCallback implements Handler.Callback {
    public MainHandlerCallback(SymptomDaoImpl owner) {
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
