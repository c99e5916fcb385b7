/*
 * Describes one immutable selectable field: its key, label, type, backing column, default, format,
 * required flag and list of options. The shorter constructors reuse the type as the column, and
 * the one without a required argument sets required to false. The copy helpers build new instances
 * that hold the same options list reference, so a change made to that list is seen by every copy.
 */
package GallaRa;

import java.util.List;

public final class SelectField implements ColumnSource
{
	private final String key;
	private final String label;
	private final String type;
	private final String column;
	private final String defaultValue;
	private final String format;
	private final boolean required;
	private final List<String> options;

	public SelectField
	  (String key, 
	   String label,
	   String type,
	   String defaultValue,
	   String format,
	   List<String> options)
	{
		this (
			key, label, type, type, defaultValue, false, format, options
		);
	}

	public SelectField
	  (String key, 
	   String label,
	   String type,
	   String defaultValue,
	   boolean required,
	   String format,
	   List<String> options)
	{
		this (
			key, label, type, type, defaultValue, required, format, options
		);
	}

	public SelectField
	  (String key, 
	   String label,
	   String type,
	   String column,
	   String defaultValue,
	   boolean required,
	   String format,
	   List<String> options)
	{
		this.key = key;
		this.label = label;
		this.type = type;
		this.column = column;
		this.defaultValue = defaultValue;
		this.required = required;
		this.format = format;
		this.options = options;
	}
	
	/**
	 * Takes new values for everything but the column and options, which come from the source
	 * field.
	 */
	public static SelectField copyWith
	  (SelectField from,
	   String key,
	   String label,
	   String type,
	   String defaultValue,
	   boolean required,
	   String format)
	{
		return new SelectField (
			key,
			label,
			type,
			from.column,
			defaultValue,
			required,
			format,
			from.options);
	}

	/**
	 * Works like copyWith but also takes a new column, so only the options come from the source
	 * field.
	 */
	public static SelectField copyWithKey
	  (SelectField from,
	   String key,
	   String label,
	   String type,
	   String column,
	   String defaultValue,
	   boolean required,
	   String format)
	{
		return new SelectField (
			key,
			label,
			type,
			column,
			defaultValue,
			required,
			format,
			from.options);
	}

	public String getKey()
	{
		return (this.key);
	}

	public String getLabel()
	{
		return (this.label);
	}

	public String getType()
	{
		return (this.type);
	}

	public String getColumn()
	{
		return (this.column);
	}

	public String getDefaultValue()
	{
		return (this.defaultValue);
	}

	public boolean isRequired()
	{
		return (this.required);
	}

	public String getFormat()
	{
		return (this.format);
	}
	
	/**
	 * Option lookup and the name array are both delegated to OptionLists over the stored list.
	 */
	@Override
	public String lookupOption(String option)
	{
		return (OptionLists.find (this.options, option));
	}
	
	@Override
	public String [] optionNames()
	{
		return (OptionLists.toArray (this.options));
	}
	
	public SelectField copy()
	{
		return new SelectField (
			this.key,
			this.label,
			this.type,
			this.column,
			this.defaultValue,
			this.required,
			this.format,
			this.options);
	}
  
    /**
     * Cloning never throws here; it returns the same result as copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
		return (this.copy());
	}
}
