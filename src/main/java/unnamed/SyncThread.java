/*
 * Runs one sync in the background. It shows the progress form and resets the stored status. On
 * success it shows the loading alert; on failure it shows the offline alert when session.code is
 * zero or below, or an error alert with the offline alert as follow-up when the code is positive.
 */
package unnamed;

public final class SyncThread extends Thread 
{
	private Session session = null;

  public SyncThread(Session session)
  {
  	this.session = session;
 	}

	public final void run() 
  {
  	Navigator.show (19);
  	String updated = "";

  	Prefs.setStatus (0);
  	
	  if (session.sync (Profile.current.getUserKey(), session.decode(updated)))
  	{
	 		Navigator.show (5);
  	}
   	else
   	{
   		if (session.code <= 0)
   		{
	 			Navigator.show (6);
  		}
  		else
  		{
    		Navigator.showError (17, 6,
    			false, true, session.code);
  		} 
   	}
  }		
}
