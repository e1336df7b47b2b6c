package n2;

import android.os.Handler;
import android.os.Message;

import app.symptom.data.SymptomDaoImpl;

// Stands for a library's private Handler.Callback of the variant-7 handler; its body is not recoverable,
// so it handles no message.
public final class f_2 implements Handler.Callback {
    public f_2(SymptomDaoImpl owner) {
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
