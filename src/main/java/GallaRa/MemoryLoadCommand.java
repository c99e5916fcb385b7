package GallaRa;

import java.util.Vector;

class MemoryLoadCommand extends SchemaContext {

	@Override
	public void prepare() throws Exception {
		super.prepare();
		// The option is added only after the base preparation has run, and only when loadMemory is
		// set.
		if(loadMemory) {
			addOption(128, "LOADMEMORY");
		}
		
	}
	
	@Override
	public RowSource execute() 
		throws Exception {
		// An empty request yields a result with no columns and no rows and never parses the
		// command text.
		if(source.isEmptyRequest()) {
			return new ResultBuilder(source,null).withRows(new Column[0], new Vector()).build();
		}
		else {
			// The command is re-parsed and wrapped in a one-statement list whose target is the
			// bare table name, without any qualifier.
			SqlStatement sql1 = RequestInfo.fromSql(queryHolder.getCommand().getText()).getStatement();
			StatementList q1 = new StatementList(null);
			q1.setTarget(QualifiedName.parse(sql1.getTableName()).getName());
			q1.add(sql1);
			
			QueryRunner spc = new QueryRunner(false);
			spc.setDriver(source.getDriver(false));
			spc.setSource(source);
			spc.setRequest(new RequestInfo(q1));
			spc.setFlags(1);
			spc.compile();
			return spc.run(parameters);
		}
	}

}
