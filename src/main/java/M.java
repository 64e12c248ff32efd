/*
 * Wraps a GameCanvas in static helpers: drawing goes to FW.view's off-screen buffer and shows only
 * after _repaint flushes it, and key callbacks store the last code in a shared static for polling.
 */
import java.io.IOException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas
{
	private Display display;
	private static int key;
	public M(Display display)
	{
		super(false);
		this.display = display;
	}
	public void _showCanvas() { display.setCurrent(this); }
	public static Image _loadImage(String name)
	{
		try
		{
			return Image.createImage(name);
		}
		catch (IOException e) { throw new RuntimeException(name); }
	}
	public static void _drawImage(Image image, int x, int y) { FW.view.getGraphics().drawImage(image, x, y, 0); }
	public static void _repaint() { FW.view.flushGraphics(); }
	public static int _getKeyPressed() { return key; }
	protected void keyPressed(int keyCode) { key = keyCode; }
	/**
	 * Any release clears the code, even while another key is still held.
	 */
	protected void keyReleased(int keyCode) { key = 0; }
	public static int _getWidth() { return FW.view.getWidth(); }
	public static int _getHeight() { return FW.view.getHeight(); }
	public static void _delay(int ms)
	{
		try
		{
			// Sleeps at least once, then again for ms each time while FW.bPaused stays set.
			do Thread.sleep(ms); while (FW.bPaused);
		}
		catch (InterruptedException e) { }
	}
}
