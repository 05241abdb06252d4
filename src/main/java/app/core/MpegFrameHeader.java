/*
 * Decodes a 32-bit MPEG audio frame header into the public fields. parseFrameHeader rejects bad
 * sync, a reserved version or layer, a free or invalid bitrate index, and a reserved sample-rate
 * index. It then derives the sample rate, samples per frame, bitrate and frame length from the
 * tables in Flows. The fields describe a frame only after a true return.
 */
package app.core;


public final class MpegFrameHeader {
   public int bitrateKbps;
   public int channels;
   public int frameLength;
   public String layerName;
   public int sampleRate;
   public int samplesPerFrame;
   public int versionIndex;

   /**
    * Example: 0xFFFB9064 gives version 3, layer 1, bitrate index 9, rate index 0, no padding and
    * channel mode 1. It takes SAMPLE_RATES[0] unchanged, 1152 samples, BITRATES_V1_L3[8] and two
    * channels.
    */
   public final boolean parseFrameHeader(int header) {
      // The 11 frame sync bits must all be set
      if ((header & -2097152) != -2097152) {
         return false;
      } else {
         int version = header >>> 19 & 3;
         // Version 1 is reserved. Versions 3, 2 and 0 are MPEG-1, MPEG-2 and MPEG-2.5, whose rates
         // are halved and quartered below.
         if (version == 1) {
            return false;
         } else {
            int layer = header >>> 17 & 3;
            // Layer values 3, 2 and 1 mean Layer I, II and III, and 0 is reserved.
            if (layer == 0) {
               return false;
            } else {
               int bitrateIndex = header >>> 12 & 15;
               // Refusing 0 and 15 keeps every table index bitrateIndex - 1 within 0 to 13.
               if (bitrateIndex != 0 && bitrateIndex != 15) {
                  int sampleRateIndex = header >>> 10 & 3;
                  if (sampleRateIndex == 3) {
                     return false;
                  } else {
                     // A false return before this point leaves the fields from an earlier
                     // successful parse untouched.
                     this.versionIndex = version;
                     this.layerName = Flows.LAYER_NAMES[3 - layer];
                     int rate = Flows.SAMPLE_RATES[sampleRateIndex];
                     this.sampleRate = rate;
                     if (version == 2) {
                        rate /= 2;
                        this.sampleRate = rate;
                     } else if (version == 0) {
                        rate /= 4;
                        this.sampleRate = rate;
                     }

                     int padding = header >>> 9 & 1;
                     int samples = 1152;
                     if (layer != 1) {
                        if (layer != 2) {
                           if (layer != 3) {
                              Assertions.fail();
                              return false;
                           }

                           samples = 384;
                        }
                     } else if (version != 3) {
                        samples = 576;
                     }

                     this.samplesPerFrame = samples;
                     int bitrate;
                     if (layer == 3) {
                        if (version == 3) {
                           bitrate = Flows.BITRATES_V1_L1[bitrateIndex - 1];
                        } else {
                           bitrate = Flows.BITRATES_V2_L1[bitrateIndex - 1];
                        }

                        this.bitrateKbps = bitrate;
                        this.frameLength = (this.bitrateKbps * 12 / rate + padding) * 4;
                     } else if (version == 3) {
                        if (layer == 2) {
                           bitrate = Flows.BITRATES_V1_L2[bitrateIndex - 1];
                        } else {
                           bitrate = Flows.BITRATES_V1_L3[bitrateIndex - 1];
                        }

                        this.bitrateKbps = bitrate;
                        // MPEG-1 Layers II and III use 144 times the bitrate over the rate, plus
                        // one padding byte.
                        this.frameLength = this.bitrateKbps * 144 / rate + padding;
                     } else {
                        int multiplier;
                        if (layer == 1) {
                           multiplier = 72;
                        } else {
                           multiplier = 144;
                        }

                        this.bitrateKbps = Flows.BITRATES_V2_L2_L3[bitrateIndex - 1];
                        // MPEG-2 and 2.5 share one bitrate table, with a factor of 72 for Layer
                        // III.
                        this.frameLength = this.bitrateKbps * multiplier / rate + padding;
                     }

                     int channelCount;
                     // Channel mode 3 is a single channel, and every other mode counts as two.
                     if ((header >> 6 & 3) == 3) {
                        channelCount = 1;
                     } else {
                        channelCount = 2;
                     }

                     this.channels = channelCount;
                     return true;
                  }
               } else {
                  return false;
               }
            }
         }
      }
   }
}
