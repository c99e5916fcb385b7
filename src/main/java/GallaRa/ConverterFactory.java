package GallaRa;

import java.sql.Types;

/**
* Picks a value converter for a pair of SQL types.
*/
class ConverterFactory {
	/**
	 * This converter is shared and is returned for every pair without a special case.
	 */
	public static ValueConverter DEFAULT_CONVERTER = new DefaultConverter();


	/**
	* Retrieves a converter for the given SQL types.
	*
	* @param sqlType
	* A java sql type, as defined by java.sql.Types.
	* @param otherSqlType
	* A second java sql type, as defined by java.sql.Types.
	* @param config
	* Provides configuration properties.
	* @return A hex string converter for a binary type paired with VARCHAR, else the default converter.
	*/
	public static ValueConverter getConverter(
	int sqlType, int otherSqlType, ConverterConfig config
	) throws Exception {
		// Only the first type picks the branch. With (VARCHAR, BINARY), the default converter is
		// returned. With (BINARY, VARCHAR), a hex converter is returned.
		switch (sqlType) {
			case Types.LONGVARBINARY:
			case Types.VARBINARY:
			case Types.BINARY:
				// Binary with VARCHAR is the only pair that gets a new hex converter. Binary with
				// any other type gets the default.
				if (otherSqlType == Types.VARCHAR) {
					// A new converter is made on each call, holding the given config. The default
					// converter is one shared instance.
					return new HexStringConverter(config);
				}
				return DEFAULT_CONVERTER;
			default:
				return DEFAULT_CONVERTER;
		}
	}
}
