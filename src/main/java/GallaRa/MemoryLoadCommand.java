/*
 * Schema command that adds the LOADMEMORY option when loadMemory is set. execute returns an empty,
 * column-less result for an empty request. Otherwise it parses the command SQL into a
 * one-statement list for its table and runs that list through a QueryRunner with the current
 * parameters.
 */
package GallaRa;

import java.util.Vector;

class MemoryLoadCommand extends SchemaContext {

	@Override
	public void prepare() throws Exception {
		// The base preparation runs first, and the option is added after it.
		super.prepare();
		if(loadMemory) {
			addOption(128, "LOADMEMORY");
		}
		
	}
	
	@Override
	public RowSource execute() 
		throws Exception {
		if(source.isEmptyRequest()) {
			return new ResultBuilder(source,null).withRows(new Column[0], new Vector()).build();
		}
		else {
			SqlStatement statement = RequestInfo.fromSql(queryHolder.getCommand().getText()).getStatement();
			StatementList list = new StatementList(null);
			list.setTableName(QualifiedName.parse(statement.getTableName()).getName());
			list.add(statement);
			
			QueryRunner runner = new QueryRunner(false);
			runner.setDriver(source.getDriver(false));
			runner.setSource(source);
			runner.setRequest(new RequestInfo(list));
			runner.setFlags(1);
			runner.compile();
			return runner.run(parameters);
		}
	}

}
