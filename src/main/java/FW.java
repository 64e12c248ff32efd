/*
 * Runs a MIDlet whose worker thread loads a background and a sprite image, then draws both each
 * pass and moves the sprite one pixel on keys 2, 4, 6 and 8 until key 0 ends the app. startApp
 * shows the canvas and starts that thread once.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements Runnable
{
	private Display display = Display.getDisplay(this);
	public static FW midlet;
	public static M view ;
	public static boolean bPaused = false;
	/**
	 * bFirst keeps a resume after a pause from showing the canvas again or starting a second loop
	 * thread.
	 */
	public static boolean bFirst = true;
	public static void exitApp() { midlet.destroyApp(true); }
	public FW() // The MIDlet menu application starts this initialization.
	{
	    view = new M(display);
	    midlet = this;
	}
	public void startApp()
	{
	    if (bFirst)
	    {
	       view._showCanvas();
	       new Thread(this).start();
	       bFirst = false;
        }
        bPaused = false;
	}
	public void pauseApp() { bPaused = true; }
	public void destroyApp(boolean unconditional)
	{
	    display = null;
	    System.gc();
	    notifyDestroyed();
	}
	public static int x, y;
	public static Image background, sprite;
	public void run()
	{
	    x = 50; y = 50;
	    background = M._loadImage("/a.png");
	    sprite = M._loadImage("/b.png");
	    do
	    {
	        M._drawImage(background, 0, 0);
		M._drawImage(sprite, x, y);
                if (M._getKeyPressed() == Canvas.KEY_NUM2) y--;
                if (M._getKeyPressed() == Canvas.KEY_NUM4) x--;
                if (M._getKeyPressed() == Canvas.KEY_NUM6) x++;
                if (M._getKeyPressed() == Canvas.KEY_NUM8) y++;
                // A negative x is pushed back by one, and an x past the width wraps to 0; y is
                // handled the same way below.
                if (x < 0) x++;
                if (x > M._getWidth())  x = 0;
                if (y < 0)

                      y++;
                      if (y > M._getHeight()) y = 0;
                      M._repaint();
                      M._delay(5);
                } while (M._getKeyPressed() != Canvas.KEY_NUM0);
                exitApp();
	}
}
