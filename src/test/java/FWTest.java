/*
 * Runs FW headlessly in MicroEmulator, pressing keys through the display and polling FW's static x
 * and y. Tests run in name order on one running MIDlet, so each starts where the last left it, and
 * t4 ends it.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Image;
import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FWTest
{
	static DisplayAccess display;
	@BeforeClass public static void start()
	{
		Headless.main(new String[] { "--appclassloader", "system", "FW" });
		display = MIDletBridge.getMIDletAccess().getDisplayAccess();
	}
	static void waitFor(BooleanSupplier state) throws Exception
	{
		// Polls every 10 ms for up to 3000 tries, about 30 seconds, then asserts, so a timeout
		// fails the test.
		for (int i = 0; i < 3000 && !state.getAsBoolean(); i++) Thread.sleep(10);
		assertTrue(state.getAsBoolean());
	}
	static void hold(char key, BooleanSupplier until) throws Exception
	{
		display.keyPressed(key);
		waitFor(until);
		display.keyReleased(key);
		Thread.sleep(100);
	}
	static void holdStill(char key) throws Exception
	{
		// Any movement during the following 300 ms, from the key or not, fails the checks.
		int x = FW.x, y = FW.y;
		Thread.sleep(100);
		display.keyPressed(key);
		Thread.sleep(200);
		display.keyReleased(key);
		assertEquals(x, FW.x);
		assertEquals(y, FW.y);
	}
	@Test public void t1StartAndMove() throws Exception
	{
		Image frame = Image.createImage(176, 220);
		int[] pixels = new int[4];
		waitFor(() ->
		{
			display.paint(frame.getGraphics());
			frame.getRGB(pixels, 0, 2, 49, 49, 2, 2);
			// In the 2x2 block at (49, 49), (50, 49) and (49, 50) must be opaque white and (50,
			// 50) opaque black; (49, 49) goes unchecked.
			return pixels[1] == -1 && pixels[2] == -1 && pixels[3] == 0xFF000000;
		});
		hold('6', () -> FW.x > 50);
		hold('8', () -> FW.y > 50);
		holdStill('5');
	}
	@Test public void t2Edges() throws Exception
	{
		hold('4', () -> FW.x == 0);
		hold('2', () -> FW.y == 0);
		holdStill('4');
		holdStill('2');
		hold('6', () -> FW.x > 100);
		// Holding right beyond the edge must bring x back below 50.
		hold('6', () -> FW.x < 50);
		hold('8', () -> FW.y > 100);
		hold('8', () -> FW.y < 50);
	}
	@Test public void t3PauseAndResume() throws Exception
	{
		MIDletBridge.getMIDletAccess().pauseApp();
		holdStill('6');
		int x = FW.x, y = FW.y;
		MIDletBridge.getMIDletAccess().startApp();
		hold('6', () -> FW.x > x);
		assertEquals(y, FW.y); // no second loop from (50, 50)
	}
	@Test public void t4End() throws Exception
	{
		hold('0', () -> MIDletBridge.getCurrentMIDlet() != FW.midlet);
	}
}
