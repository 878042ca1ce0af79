package cn.alrevan.smarthome.view.music.activity;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every subscription; each Long goes to
 * MusicActivity.passTick.
 */
final class TimeProgressMapper implements Func1 {
    private static final TimeProgressMapper INSTANCE = new TimeProgressMapper();

    private TimeProgressMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object tick) {
        return MusicActivity.passTick((Long) tick);
    }
}
