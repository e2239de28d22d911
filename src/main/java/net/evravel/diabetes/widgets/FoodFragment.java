/*
 * Lists the foods belonging to one index value. The index reaches the fragment through its
 * arguments bundle; onCreateView queries the database for matching rows, copies them into
 * FoodObjects and hands that list to a ListFoodAdapter. Both the cursor and the database helper
 * are closed before onCreateView returns.
 */
package net.evravel.diabetes.widgets;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import net.evravel.diabetes.R;
import net.evravel.diabetes.adapters.ListFoodAdapter;
import net.evravel.diabetes.database.DataBaseHelper;
import net.evravel.diabetes.objects.FoodObjects;

public class FoodFragment extends Fragment
{
	private ListFoodAdapter foodadapter;
	private DataBaseHelper db;
	private Cursor cursor;
	private ListView list;
	private String Index;

	/**
	 * Leaves Index unset; onCreateView reads it from the arguments, which must have been supplied
	 * by the other constructor or by the caller.
	 */
	public FoodFragment()
	{

	}

	public FoodFragment(String Index)
	{
		this.Index = Index;
		// Kept in the arguments too, which the system hands back when it recreates the fragment
		// through the empty constructor.
		Bundle arguments = new Bundle();
		arguments.putString("Index", Index);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_calory_food, container, false);

		db = new DataBaseHelper(getActivity());

		list = (ListView) rootView.findViewById(R.id.list_caloryfood);

		// The arguments must hold "Index"; if the fragment has no arguments bundle, getArguments
		// returns null and this call throws.
		Index = getArguments().getString("Index");
		cursor = db.getIndexItems_FoodName(Index);

		// The cursor is copied fully into a list and closed before db.close() runs, so the adapter
		// never reads from the database.
		foodadapter = new ListFoodAdapter(getActivity(), FoodConvertCursorToArray(cursor));
		cursor.close();

		list.setAdapter(foodadapter);

		db.close();

		return rootView;
	}

	/**
	 * Reads columns by index: 0 is the id as an int, and 1 to 4 are index, name, amount and
	 * calorie as strings.
	 */
	private ArrayList<FoodObjects> FoodConvertCursorToArray(Cursor cursor)
	{
		// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list comes back.
		cursor.moveToFirst();

		ArrayList<FoodObjects> array = new ArrayList<FoodObjects>();

		while (!cursor.isAfterLast())
		{
			FoodObjects foodObjects = new FoodObjects();

			foodObjects.setId(cursor.getInt(0));
			foodObjects.setIndex(cursor.getString(1));
			foodObjects.setName(cursor.getString(2));
			foodObjects.setAmount(cursor.getString(3));
			foodObjects.setCalory(cursor.getString(4));

			array.add(foodObjects);
			cursor.moveToNext();
		}

		return array;
	}
}
