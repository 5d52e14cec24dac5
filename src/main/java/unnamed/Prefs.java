/*
 * Keeps SLOTS strings in one serialized record: load reads record 1 as a count followed by UTF
 * strings. store loads every slot, changes one, and writes them all back. Failures in either
 * direction are swallowed, so a failed load gives all empty strings and a failed store is lost
 * without notice.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

// String slots kept in one record of a record store. Every write also stamps the format version.

public final class Prefs 
{
	static final String STORE = "generalInfo";
	static final int VERSION = 4;

	static final int VERSION_SLOT = 0;
	static final int STATUS_SLOT = 1;
	static final int USER_KEY_SLOT = 2;
	static final int LICENCE_SLOT = 3;
	static final int CODE_SLOT = 20;
	static final int TYPED_SLOT = 21;

	private static final int SLOTS = 22;

	private static String[] load (String store)
	{
		// Every slot starts empty, so slots missing from a shorter record read as empty strings,
		// not null.
		String[] slots = new String[SLOTS];
		for (int i = 0 ; i < SLOTS ; ++i)
			slots[i] = "";

		try
		{
			RecordStore rs = RecordStore.openRecordStore (store, true);
			if (rs.getNumRecords() > 0)
			{
				DataInputStream in = new DataInputStream (new ByteArrayInputStream (rs.getRecord (1)));
				int count = in.readInt();
				// Reads at most SLOTS strings, even if the record claims a larger count.
				for (int i = 0 ; i < count && i < SLOTS ; ++i)
					slots[i] = in.readUTF();
			}
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
		}
		return slots;
	}

	public static void store (String store, int slot, String value)
	{
		String[] slots = load (store);
		slots[VERSION_SLOT] = String.valueOf (VERSION);
		// slot must be 0 to SLOTS-1; otherwise the array index throws before anything is written.
		slots[slot] = value;

		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream (bytes);
			// The count written is always SLOTS, so a record written here loads back in full.
			out.writeInt (SLOTS);
			for (int i = 0 ; i < SLOTS ; ++i)
				out.writeUTF (slots[i]);
			byte[] data = bytes.toByteArray();

			RecordStore rs = RecordStore.openRecordStore (store, true);
			if (rs.getNumRecords() > 0)
				rs.setRecord (1, data, 0, data.length);
			else
				rs.addRecord (data, 0, data.length);
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
		}
	}

	static String read (int slot)
	{
		return load (STORE)[slot];
	}

	/**
	 * Keeps the last code typed.
	 */
	public static void store (String code)
	{
		store (STORE, CODE_SLOT, code);
	}

	public static void setStatus (int status)
	{
		store (STORE, STATUS_SLOT, String.valueOf (status));
	}

	/**
	 * The format version the record was written with; 0 when nothing is stored yet.
	 */
	public static int getVersion ()
	{
		String version = read (VERSION_SLOT);
		// An empty version slot means nothing has been stored yet; a non-numeric value would throw
		// NumberFormatException.
		return version.compareTo ("") == 0 ? 0 : Integer.parseInt (version);
	}
}
