package unnamed;

public final class Format 
{
	/**
	 * Puts args[n] in place of each {n} in the pattern; other text is kept as it is.
	 */
	public static String format (String pattern, String[] args)
	{
		StringBuffer out = new StringBuffer();
		int i = 0;

		while (i < pattern.length())
		{
			char c = pattern.charAt (i);
			int close = pattern.indexOf ('}', i);

			// A brace needs at least one character before the next close brace; a number that does
			// not parse or has no matching arg keeps the brace as plain text.
			if (c == '{' && close > i + 1)
			{
				try
				{
					out.append (args[Integer.parseInt (pattern.substring (i + 1, close))]);
					i = close + 1;
					continue;
				}
				catch (RuntimeException e)
				{
				}
			}
			out.append (c);
			++i;
		}
		return out.toString();
	}
}
