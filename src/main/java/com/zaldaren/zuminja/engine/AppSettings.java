/*
 * Keeps a set of settings as one serialized byte record in a device record store. init names the
 * store; start loads its first record into cache, opens a DataInputStream over those bytes and a
 * fresh output buffer; the read methods then consume values in sequence, the write methods append
 * to the buffer, and commit saves the buffer as the only record. Values carry no tags, so fields
 * must be read back in the same order, types and array sizes they were written in. Store and
 * stream errors inside the read and write methods are swallowed: reads fall back to defaults and
 * writes are dropped.
 */
package com.zaldaren.zuminja.engine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AppSettings {
	/**
	 * Starts empty so that start on a store with no records gives an empty stream, where every
	 * read returns its default.
	 */
	private byte[] cache = new byte[0];
	private ByteArrayInputStream bais;
	private DataInputStream is;
	private ByteArrayOutputStream baos;
	private DataOutputStream os;
	private String key;
    
	public void init(String key) {
		this.key=key;
	}

	/**
	 * Past the end of the data, or before start has created the stream, the caught exception makes
	 * this return defaultValue.
	 */
	public int readInt(int defaultValue) {
		int data = defaultValue;
		try {
			data = is.readInt();
		} catch (Exception e) {
			data = defaultValue;
		}
		return data;
	}

	public double readDouble(double defaultValue) {
		double data = defaultValue;
		try {
			data = is.readDouble();
		} catch (Exception e) {
			data = defaultValue;
		}
		return data;
	}

	/**
	 * new boolean[size] runs outside the try, so a negative size throws. Missing elements come
	 * back false, because readBoolean never throws.
	 */
	public boolean[] readBooleanArray(int size) {
		boolean[] array = new boolean[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readBoolean(false);
			}
		} catch (Exception e) {

		}
		return array;
	}

	public int[] readIntArray(int size) {
		int[] array = new int[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readInt(0);
			}
		} catch (Exception e) {

		}
		return array;
	}

	public double[] readDoubleArray(int size) {
		double array[] = new double[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readDouble(0);
			}
		} catch (Exception e) {

		}
		return array;
	}

	public boolean readBoolean(boolean defaultValue) {
		boolean data = defaultValue;
		try {
			data = is.readBoolean();
		} catch (Exception e) {
			data = defaultValue;
		}
		return data;
	}

	public long readLong(long defaultValue) {
		long data = defaultValue;
		try {
			data = is.readLong();
		} catch (Exception e) {
			data = defaultValue;
		}
		return data;
	}

	public long[] readLongArray(int size) {
		long[] array = new long[size];
		try {
			for (int i = 0; i < size; i++) {
				array[i] = readLong(0);
			}
		} catch (Exception e) {

		}
		return array;
	}

	public String readUTF(String defaultValue) {
		String line = defaultValue;
		try {
			line = is.readUTF();
		} catch (Exception e) {
			line = defaultValue;
		}
		return line;
	}

	/**
	 * Each element that cannot be read takes defaultValue, so a store holding 1 string read with
	 * size 3 gives the stored string and then two defaults.
	 */
	public String[] readStringArray(int size, String defaultValue) {
		String lines[] = new String[size];
		try {
			for (int i = 0; i < size; i++) {
				lines[i] = readUTF(defaultValue);
			}
		} catch (Exception e) {

		}
		return lines;
	}

	public void writeInt(int data) {
		try {
			os.writeInt(data);
		} catch (Exception e) {

		}
	}

	public void writeDouble(double data) {
		try {
			os.writeDouble(data);
		} catch (Exception e) {

		}
	}

	public void writeLong(long data) {
		try {
			os.writeLong(data);
		} catch (Exception e) {

		}
	}

	public void writeBoolean(boolean data) {
		try {
			os.writeBoolean(data);
		} catch (Exception e) {

		}
	}

	/**
	 * DataOutputStream.writeUTF throws for a null string or for text over 65535 encoded bytes.
	 * Such a value is stored as an empty string, so the fields after it stay in place.
	 */
	public void writeUTF(String data) {
		try {
			os.writeUTF(data);
		} catch (Exception e) {
			try {
				os.writeUTF("");
			} catch (Exception e2) {

			}
		}
	}

	/**
	 * Null or oversized strings become empty strings through writeUTF. If size is larger than the
	 * array, the index error is caught and the loop stops after the last real element, so a reader
	 * asking for size elements then reads into the fields that follow.
	 */
	public void writeStringArray(String[] array, int size) {
		try {
			for (int i = 0; i < size; i++) {
				writeUTF(array[i]);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Writes straight to os rather than through writeDouble, so the first failure ends the loop
	 * and the remaining elements are skipped.
	 */
	public void writeDoubleArray(double[] array, int size) {
		try {
			for (int i = 0; i < size; i++) {
				os.writeDouble(array[i]);
			}
		} catch (Exception e) {

		}
	}

	public void writeIntArray(int[] array, int size) {
		try {
			for (int i = 0; i < size; i++) {
				os.writeInt(array[i]);
			}
		} catch (Exception e) {

		}
	}

	public void writeLongArray(long[] array, int size) {
		try {
			for (int i = 0; i < size; i++) {
				os.writeLong(array[i]);
			}
		} catch (Exception e) {

		}
	}

	public void writeBooleanArray(boolean[] array, int size) {
		try {
			for (int i = 0; i < size; i++) {
				os.writeBoolean(array[i]);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Call after init and before any read or write; calling it again restarts reading from the
	 * first byte and discards anything written but not committed.
	 */
	public void start() {
		RecordStore rms = null;
		try {
			rms = RecordStore.openRecordStore(key, true);
			try {
				// Without a comparator the enumeration order is unspecified, but commit leaves a
				// single record, so the first one found is that record.
				RecordEnumeration re = rms.enumerateRecords(null, null, false);
				if (re.hasNextElement()) {
					cache = re.nextRecord();
				}
			} catch (Exception e) {
			}
			rms.closeRecordStore();

			// If the store holds no record, cache keeps its previous bytes: empty at first, or the
			// last committed data.
			bais = new ByteArrayInputStream(cache);
			is = new DataInputStream(bais);
			baos = new ByteArrayOutputStream();
			os = new DataOutputStream(baos);
		} catch (Exception rse) {
			System.out
					.println("!! error in AppSettings.start() : "
							+ rse.getMessage());
		}
	}
	/**
	 * Works on the store named by the argument, not the key field. Opening with create set to true
	 * makes an empty store if none existed, so a check leaves that store behind and returns false.
	 */
	public boolean isElementExists(String key)
	{
		try {
			RecordStore rms = RecordStore.openRecordStore(key, true);
			RecordEnumeration re = rms.enumerateRecords(null, null, false);
			boolean result = re.hasNextElement();
			rms.closeRecordStore();
			return result;
		}
		catch (Exception e) {}
		return false;
	}
	/**
	 * Deletes every record of the named store but keeps the store itself.
	 */
	public void removeElement(String key)
	{
		try {
			RecordStore rms = RecordStore.openRecordStore(key, true);
			RecordEnumeration re = rms.enumerateRecords(null, null, false);
			while (re.hasNextElement())
				rms.deleteRecord(re.nextRecordId());
			rms.closeRecordStore();
		}
		catch (Exception e) {}
	}
	/**
	 * Replaces all records with a single record holding everything written since start. The new
	 * record is added before the old ones are deleted, so a failed add keeps the old data. The read
	 * stream still reads the old bytes until start runs again.
	 */
	public void commit() {
		try {
			RecordStore rms = RecordStore.openRecordStore(key, true);
			try {
				cache = baos.toByteArray();
				int id = rms.addRecord(cache, 0, cache.length);
				try {
					RecordEnumeration re = rms.enumerateRecords(null, null, false);
					while (re.hasNextElement()) {
						int old = re.nextRecordId();
						if (old != id)
							rms.deleteRecord(old);
					}
				} catch (Exception e) {}
			} finally {
				rms.closeRecordStore();
			}

		} catch (RecordStoreException rse) {
			System.out
					.println("!! error in AppSettings.commit() : "
							+ rse.getMessage());
		}
	}
	
}
