package GallaRa;

/**
 * Runs EXEC and {call}: the procedure's script (SYS_CLEARMETADATACACHE, SYS_ACTIVATELICENSE,
 * SYS_INSTALLTRIALLICENSE) pushes one of the engine's own operations, which gets the inputs by
 * name: the named arguments, the positional ones in the order of the script's inputs, then the
 * statement's named parameters. The result has the script's output columns (these scripts
 * declare none) and no rows.
 */
public class ProcedureRunner {

    private static Resource procedure(SqlStatement exec) throws DataException {
        // The script is the property named after the procedure plus ".RSB". For example, EXEC
        // SYS_CLEARMETADATACACHE reads SYS_CLEARMETADATACACHE.RSB.
        String script = ActiveCampaignSchemas.forActiveCampaign().getProperty(exec.getTableName() + ".RSB");
        if (script == null) throw new DataException("Procedure", "The procedure " + exec.getTableName() + " does not exist.");
        return new Resource(script, "PROCEDURE");
    }

    /**
     * The inputs of the procedure a statement calls, in the order of its script.
     */
    static CallableParameters describe(RequestInfo request) throws DataException {
        CallableParameters parameters = new CallableParameters();
        // Only the input names are taken, in script order.
        for (java.util.Hashtable<String, String> input : procedure(request.getStatement()).getInputs()) parameters.add(new ParameterInfo(input.get("name")));
        return parameters;
    }

    static RowSource run(RequestContext context, RequestInfo request, ParameterValues values) throws DataException {
        ParameterValues.bind(request, values);
        ExecStatement exec = (ExecStatement) request.getStatement();
        Resource procedure = procedure(exec);
        Record inputs = new Record();
        int position = 0;
        // Named arguments set their own name and do not move position. With script inputs N and M,
        // the arguments (A => 1, 2, 3) give A=1, N=2, M=3.
        for (CampaignItem argument : exec.getArguments()) {
            boolean named = argument instanceof PairItem;
            // Only positional arguments are counted, so a third one for a two-input script throws.
            if (!named && position >= procedure.getInputs().size()) throw new DataException("Procedure", "Too many arguments for " + exec.getTableName() + ".");
            ColumnRef value = named ? ((PairItem) argument).second() : (ColumnRef) argument;
            // An argument without an expression, or with a null value, is stored as null. Other
            // values are stored as strings.
            Object v = value.getExpression() == null ? null : value.getExpression().getValue();
            inputs.set(named ? ((PairItem) argument).first().getName() : procedure.getInputs().get(position++).get("name"), v == null ? null : v.toString());
        }
        for (Parameter p : values) {
            // Statement parameters only fill names that the arguments left unset or null, so an
            // explicit argument wins.
            if (p.getName() != null && inputs.getValue(p.getName()) == null) inputs.set(p.getName(), p.getValue() == null ? null : p.getValue().toString());
        }
        for (String[] step : procedure.getSteps("")) {
            if (step[1].equalsIgnoreCase("coreClearMetadataCache")) {
                // The columns of the table Name, else of every table (custom fields with them) and
                // the list views; and the custom field values.
                String name = inputs.getValue("Name");
                // Only the single-table match ignores case. The "metadata:" prefix and "listviews"
                // tests for all tables are case-sensitive.
                context.getSession().keySet().removeIf(key -> name == null ? key.startsWith("metadata:") || key.equals("listviews") : key.equalsIgnoreCase("metadata:" + name));
                CustomFieldHelper.clearCustomFieldCache(context);
            } else if (step[1].equalsIgnoreCase("coreInstallLicense")) {
                LicenseServer.request(inputs);
            } else {
                // An unknown operation fails the whole call. Steps that already ran, such as a
                // cleared cache, stay done.
                throw new DataException("Procedure", "The operation " + step[1] + " is not supported.");
            }
        }
        return new ResultBuilder(context, null).build();
    }
}
