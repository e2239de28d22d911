/*
 * Holds one display entry for AllShowAdapter: an image resource id plus header, first and second
 * text. All four setters return this, allowing chained construction. Defaults of 0 and empty
 * strings are what the adapter treats as absent.
 */
package net.evravel.diabetes.objects;

import java.io.Serializable;

public class AllShowObjects implements Serializable
{
	private static final long serialVersionUID = 1L;
	private int image = 0;
	private String header = "";
	private String Text1 = "";
	private String Text2 = "";

	public int getImage()
	{
		return image;
	}

	public AllShowObjects setImage(int image)
	{
		this.image = image;
		return this;
	}

	public String getHeader()
	{
		return header;
	}

	public AllShowObjects setHeader(String header)
	{
		this.header = header;
		return this;
	}

	public String getText1()
	{
		return Text1;
	}

	public AllShowObjects setText1(String text1)
	{
		Text1 = text1;
		return this;
	}

	public String getText2()
	{
		return Text2;
	}

	public AllShowObjects setText2(String text2)
	{
		Text2 = text2;
		return this;
	}

}
