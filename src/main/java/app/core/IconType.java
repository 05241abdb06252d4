package app.core;

/** The app's icons, by what they show. */
public enum IconType {
    Back, Bell, Cast, Check, Close, Discover, Down, Download, Edit, ExitFullscreen, Forward, Gear, Heart, HeartFilled, Library, Listen, Lock, Minus, More, Next, Pause, Play, Plus, Previous, Profile, Queue, RepeatOne, Search, Shuffle, Sleep, Trash, Unlock, Video, Waveform, Repeat, Lyrics
}
