// Stands in for the browser page that would host SybetixApplet: the page calls init(), then its
// script calls showFrame().
import sybetix.SybetixApplet;

public class AppletHost
{
	public static void main( String[] arg)
	{
		// Same order as the hosting page: init creates the window hidden, and only showFrame shows
		// it.
		SybetixApplet applet = new SybetixApplet();
		applet.init();
		applet.showFrame();
	}
}
