/*
 * Holds one food row: setters fill it, and getters read back the name, amount and calory. The id
 * and index can be set but have no getters.
 */
package net.evravel.diabetes.objects;

/**
 * One food row: its id, its letter index, name, amount and calory.
 */
public class FoodObjects
{
	private int id;
	private String index;
	private String name;
	private String amount;
	private String calory;

	public void setId(int id)
	{
		this.id = id;
	}

	public void setIndex(String index)
	{
		this.index = index;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getAmount()
	{
		return amount;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public String getCalory()
	{
		return calory;
	}

	public void setCalory(String calory)
	{
		this.calory = calory;
	}

}
