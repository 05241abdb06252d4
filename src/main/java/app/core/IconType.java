package app.core;

/**
 * The app's icons, by what they show. The order is the one IconPainter draws them by (its cases follow
 * the ordinals); Share, Sort and Fullscreen are named after what their cases draw.
 */
public enum IconType {
    Play, Pause, Next, Previous, Shuffle, Repeat, RepeatOne, Heart, HeartFilled, Queue, Lyrics, More, Down, Back, Search,
    Close, Plus, Minus, Check, Download, Listen, Discover, Library, Profile, Gear, Share, Video, Forward, Edit, Trash, Sort,
    Waveform, Fullscreen, ExitFullscreen, Lock, Unlock, Sleep, Cast, Bell
}
