package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

// Importing an equaliser file: parametric "Filter" lines give one band each (kHz, comma decimals,
// default Q by type); without them a GraphicEQ curve is fitted with 20 peaking bands relative to
// its 1 kHz value.
public class EqParserTest {

    @Test
    public void filterLinesGiveBands() {
        List bands = EqParser.parseGraphicEq("Preamp: -6 dB\n"
                + "Filter 1: ON LSC Fc 105 Hz Gain 5,5 dB Q 0.71\n"
                + "Filter 2: ON PK Fc 1,5 kHz Gain -3 dB\n"
                + "Filter 3: off PK Fc 300 Hz Gain 2 dB\n");
        assertEquals(2, bands.size());
        BiquadBand shelf = (BiquadBand) bands.get(0);
        assertEquals(FilterType.LowShelf, shelf.shape);
        assertEquals(105f, shelf.hz, 0f);
        assertEquals(5.5f, shelf.gainDb, 0f);
        assertEquals(0.71f, shelf.q, 1e-6f);
        BiquadBand peak = (BiquadBand) bands.get(1);
        assertEquals(FilterType.Peak, peak.shape);
        assertEquals(1500f, peak.hz, 0f);
        assertEquals(-3f, peak.gainDb, 0f);
        assertEquals(1.41f, peak.q, 1e-6f);
    }

    @Test
    public void levelCurveFitsToFlatBands() {
        List bands = EqParser.parseGraphicEq("GraphicEQ: 20 4; 1000 4; 20000 4");
        assertEquals(20, bands.size());
        for (Object band : bands) {
            assertEquals(0f, ((BiquadBand) band).gainDb, 1e-3f);
        }
        assertEquals(25f, ((BiquadBand) bands.get(0)).hz, 1e-3f);
        assertEquals(16000f, ((BiquadBand) bands.get(19)).hz, 0.5f);
    }

    @Test
    public void singlePointCurveGivesNothing() {
        assertNull(EqParser.parseGraphicEq("GraphicEQ: 1000 3"));
    }
}
