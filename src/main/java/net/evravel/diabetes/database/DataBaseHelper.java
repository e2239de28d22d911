package net.evravel.diabetes.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The calorie tables. onCreate builds them from the SQL script in assets/database.sql. Each query
 * fills its cursor before returning, so it still reads after close().
 */
public class DataBaseHelper extends SQLiteOpenHelper
{
	private static final String DATABASE_NAME = "diabetes.db";
	private static final int DATABASE_VERSION = 1;
	private static final String SCRIPT = "database.sql";

	private Context context;

	public DataBaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			InputStream in = context.getAssets().open(SCRIPT);
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";");
			while (scanner.hasNext())
			{
				String statement = scanner.next().trim();
				if (!statement.isEmpty())
					db.execSQL(statement);
			}
			scanner.close();
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot read " + SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * Foods filed under the given letter (FoodIndex): id, index, name, amount, calory.
	 */
	public Cursor getIndexItems_FoodName(String index)
	{
		return filled(getReadableDatabase().rawQuery(
				"SELECT _id, FoodIndex, Name, Amount, Calory FROM Food WHERE FoodIndex = ? ORDER BY _id",
				new String[] { index }));
	}

	/**
	 * Sports with the calories burned over the time that the list header names.
	 */
	public Cursor getAllItem_TimeSport()
	{
		return filled(getReadableDatabase().rawQuery(
				"SELECT _id, Activity, Calory FROM TimeSport ORDER BY _id", null));
	}

	/**
	 * Sports with the calories burned in an hour at 73, 91 and 109 kg.
	 */
	public Cursor getAllItem_WeightSport()
	{
		return filled(getReadableDatabase().rawQuery(
				"SELECT _id, Activity, KG73, KG91, KG109 FROM WeightSport ORDER BY _id", null));
	}

	private Cursor filled(Cursor cursor)
	{
		cursor.getCount();
		return cursor;
	}
}
