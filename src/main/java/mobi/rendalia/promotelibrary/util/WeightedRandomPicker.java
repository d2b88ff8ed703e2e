/*
 * Picks one promoted package at random with probability proportional to its weight, using a total
 * summed once in the constructor.
 */
package mobi.rendalia.promotelibrary.util;

import java.util.List;
import java.util.Random;

import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean.PackagesBean;

public class WeightedRandomPicker {

    private final List<PackagesBean> packages;
    private Random random;
    private int totalWeight;

    public WeightedRandomPicker(List<PackagesBean> packages) {
        this.packages = packages;

        random = new Random();

        // Weights are read only here, so later changes to the list or weights leave totalWeight
        // stale.
        for (PackagesBean item : packages) {
            totalWeight += item.getWeight();
        }
    }

    public PackagesBean pick() {
        // A total of zero or less, as for an empty list, returns null.
        if (totalWeight <= 0) {
            return null;
        }

        Integer randomNum = random.nextInt(totalWeight);
        Integer weight = 0;

        for (PackagesBean packagesBean : packages) {
            // Each package owns the half-open range from weight up to weight plus its own weight;
            // with weights 2, 0, 3 the draws 0-1 pick the first, 2-4 the third, and a zero-weight
            // package is never chosen.
            if (weight <= randomNum && randomNum < weight + packagesBean.getWeight()) {
                System.out.println("This Random Number is " + randomNum);
                return packagesBean;
            }
            weight += packagesBean.getWeight();
        }

        return null;
    }

}
