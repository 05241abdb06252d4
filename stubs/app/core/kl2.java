package app.core;

// Stand-in for Compose's HapticFeedback under the raw name the recent-search chips hold it by: HapticFeedbackHelper
// is one (through HapticFeedback).
public interface kl2 {
}
