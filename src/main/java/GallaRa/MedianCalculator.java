/*
 * Computes a median over string inputs. Each input is parsed with zero as the fallback, the values
 * are sorted, and the result is the middle value, or the mean of the two middle values for an even
 * count, formatted back to a string.
 */
package GallaRa;

import java.math.BigDecimal;
import java.util.Arrays;

public class MedianCalculator implements AggregateFunction
{
    @Override
    public String evaluate(String[] inputs, String[] configuration) throws DataException
    {
        BigDecimal median;
        int lower, upper;

        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal[] values = new BigDecimal[inputs.length];

        for (int i = 0; inputs != null && i < inputs.length; i++)
            values[i] = DecimalUtils.parse(inputs[i], BigDecimal.ZERO);

        Arrays.sort(values);

        // With an odd count the single middle is taken, e.g. 9, 1, 5 sort to 1, 5, 9 and index 1
        // gives 5.
        if (values.length % 2 == 1)
            median = values[(values.length - 1) / 2];
        else
        {
            lower = (values.length / 2) - 1;
            upper = (values.length / 2);
            // For example, 1, 3, 4, 8 give lower 1 and upper 2, so (3 + 4) / 2 = 3.5.
            median = values[lower].add(values[upper]).divide(BigDecimal.valueOf(2));
        }

        return DecimalUtils.format(median);
    }
}
