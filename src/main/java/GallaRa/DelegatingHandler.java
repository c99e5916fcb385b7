/*
 * Handles a row source by passing it unchanged to processRows.
 */
package GallaRa;

class DelegatingHandler extends RowHandler{

	@Override
	protected void handle(RowSource records) throws Exception {
		processRows(records);
	}

}
