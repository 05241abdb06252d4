/*
 * Logger adapter that maps integer levels to java.util.logging levels and writes messages to a
 * TraceLog's Java logger. log also builds a trace event with a severity and a clock timestamp when
 * isEnabled allows it. logFormatted runs MessageFormat only when a sink might accept the message,
 * then delegates to log.
 */
package app.core;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class TimedLogger extends LevelLogger {
   public final TraceLog logger;
   public final NanoClock clock;

   public TimedLogger(TraceLog logger, NanoClock clock) {
      this.logger = logger;
      CounterUtils.checkNotNull(clock, "time");
      this.clock = clock;
   }

   public static Level toLevel(int level) {
      int ordinal = CanvasState.toOrdinal(level);
      // Ordinal 1 maps to FINER, ordinals 2 and 3 to FINE, and every other ordinal to FINEST.
      return (Level)(ordinal != 1 ? (ordinal != 2 && ordinal != 3 ? Level.FINEST : Level.FINE) : Level.FINER);
   }

   @Override
   public final void log(int level, String message) {
      TraceLog trace = this.logger;
      LogId logId = trace.logId;
      Level javaLevel = toLevel(level);
      if (TraceLog.javaLogger.isLoggable(javaLevel)) {
         TraceLog.write(logId, javaLevel, message);
      }

      // Level 1 never produces a trace event; ordinal 2 gives WARNING severity, ordinal 3 ERROR,
      // and any other ordinal INFO.
      if (this.isEnabled(level) && level != 1) {
         int ordinal = CanvasState.toOrdinal(level);
         TraceSeverity severity;
         if (ordinal != 2) {
            if (ordinal != 3) {
               severity = TraceSeverity.CT_INFO;
            } else {
               severity = TraceSeverity.CT_ERROR;
            }
         } else {
            severity = TraceSeverity.CT_WARNING;
         }

         long time = this.clock.nanoTime();
         CounterUtils.checkNotNull(message, "description");
         new TraceEvent(message, severity, time, null);
         synchronized (trace.lock) {}
      }
   }

   @Override
   public final void logFormatted(int level, String message, Object... args) {
      Level javaLevel = toLevel(level);
      String formatted;
      if (this.isEnabled(level) || TraceLog.javaLogger.isLoggable(javaLevel)) {
         formatted = MessageFormat.format(message, args);
      } else {
         // When neither sink is interested, formatting is skipped and log receives null.
         formatted = null;
      }

      this.log(level, formatted);
   }

   /**
    * Returns false for every level; for levels other than 1 it first synchronizes briefly on the
    * trace log's lock.
    */
   public final boolean isEnabled(int level) {
      if (level != 1) {
         synchronized (this.logger.lock) {}
      }

      return false;
   }
}
