/*
 * Holds two untyped fields, primary and secondary, whose meaning is set by the constructor used
 * and by the callback the instance serves. With a point list and an ImageSelectListener triangle
 * set, triangulate builds a Delaunay triangulation: it inserts points into a super triangle and
 * repairs edges through legalizeEdge. With a LoadData and SourceLoader pair, onError and
 * handleResult forward fetch outcomes, but only for the loader's current load. As billing state,
 * bindProductDetails and build assemble per-product parameters, which onProductDetailsResponse
 * uses to launch a purchase flow or broadcast a failure. Every method casts the fields, so each
 * works only on an instance set up for its role.
 */
package app.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core2.ImageSelectListener;

import billing.BillingManager;
import billing.PurchaseRequest;

import com.android.billingclient.api.h;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n_2;
import com.example.search.view.RippleView;
import com.google.android.gms.internal.play_billing.zzaa;
import com.weather.widget.Edge;

import fetch.DataCallback;
import fetch.Fetcher;

import listener.CompletionListener;

import load.DataSource;
import load.Key;

import loader.CacheKey;
import loader.ImageDefaults;
import loader.SourceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import model.LoadData;

public final class PurchaseTriangulator implements CompletionListener, DataCallback, n_2 {
    /**
     * Depending on the role, this is the point list, the LoadData, the Context, the m value being
     * built into parameters, or the b_2 flow parameters.
     */
    public Object primary;
    /**
     * Depending on the role, this is the ImageSelectListener triangle set, the SourceLoader, the
     * offer token string, the PurchaseRequest, the ClickAction, the WallpaperDatabase or a cache
     * directory name.
     */
    public Object secondary;

    /**
     * Only mode 3 gives the instance two empty HashMaps. Every other mode leaves both fields null,
     * as onProductDetailsResponse relies on with mode 1 before calling bindProductDetails.
     */
    public PurchaseTriangulator(int mode) {
        switch (mode) {
            case 3:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            default:
                return;
        }
    }

    /**
     * Mode 7 opens the wallpaper database for this context. Every other mode pairs the context
     * with a disk cache directory name.
     */
    public PurchaseTriangulator(Context context, int mode) {
        switch (mode) {
            case 7:
                int version = wallpaper.WallpaperDatabase.version;
                File file = new File(context.getCacheDir(), "saved_wallpaper_images.db");
                File databasePath = context.getDatabasePath("saved_wallpaper_images.db");
                // The database file is moved out of the cache directory into the app's database
                // path before WallpaperDatabase is created, so the database opens on the moved
                // file rather than on a new, empty one.
                if (file.exists()) {
                    file.renameTo(databasePath);
                }
                this.secondary = new wallpaper.WallpaperDatabase(context, 0);
                this.primary = context;
                return;
            default:
                this.primary = context;
                this.secondary = "image_manager_disk_cache";
                return;
        }
    }

    /**
     * The parameters are stored crosswise: the first argument goes to secondary and the second to
     * primary, so callers must pass them in that order.
     */
    public PurchaseTriangulator(Object second, Object first) {
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Sets the instance up for triangulate, with the list as its input points and a fresh triangle
     * set. triangulate reuses that set and clears it on each run.
     */
    public PurchaseTriangulator(List list) {
        this.primary = list;
        this.secondary = new ImageSelectListener(19);
    }

    /**
     * Checks through zzaa.zzc that primary is present. When primary's h field is set, it also
     * checks that the offer token in secondary is present. It then hands this builder to the c_2
     * constructor.
     */
    public com.android.billingclient.api.c_2 build() {
        zzaa.zzc((m) this.primary, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((m) this.primary).h != null) {
            zzaa.zzc((String) this.secondary, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return new com.android.billingclient.api.c_2(this);
    }

    /**
     * Restores the Delaunay property across one edge after newVertex has been inserted. If the
     * triangle on the far side of the edge has newVertex inside its circumcircle, the shared edge
     * is flipped, and the two edges that become exposed are then checked recursively.
     */
    public void legalizeEdge(triangulation.Triangle triangle, Edge edge, triangulation.Point newVertex) {
        triangulation.Triangle neighbour = ((ImageSelectListener) this.secondary).findNeighbour(triangle, edge);
        // A null neighbour means no other triangle shares the edge, so the edge stays as it is and
        // the recursion stops.
        if (neighbour != null) {
            double ax = neighbour.a.x;
            double px = newVertex.x;
            double bx = neighbour.b.x;
            double cx = neighbour.c.x;
            double adx = ax - px;
            double bdx = bx - px;
            double cdx = cx - px;
            double ay = neighbour.a.y;
            double py = newVertex.y;
            double by = neighbour.b.y;
            double cy = neighbour.c.y;
            double ady = ay - py;
            double bdy = by - py;
            double cdy = cy - py;
            // Each lift is the squared distance of a neighbour vertex from newVertex. Together
            // with the translated coordinates, the lifts form the rows of the standard 3x3
            // in-circle determinant.
            double aLift = (ady * ady) + (adx * adx);
            double bLift = (bdy * bdy) + (bdx * bdx);
            double cLift = (cdy * cdy) + (cdx * cdx);
            // In-circle determinant of the neighbour's vertices relative to the new vertex
            double det = (aLift * bdx * cdy) + ((ady * bLift * cdx) + (adx * bdy * cLift)) - (aLift * bdy * cdx) - (ady * bdx * cLift) - (adx * bLift * cdy);
            // This is the cross product of (a - c) and (b - c), and it is positive when a, b and c
            // run counterclockwise. The in-circle sign flips for clockwise triangles, so the test
            // at the next line picks the comparison that matches the orientation.
            boolean counterClockwise = ((by - cy) * (ax - cx)) - ((ay - cy) * (bx - cx)) > 0.0d;
            // Example: for a neighbour with a=(0,0), b=(2,0), c=(0,2) and newVertex (1,1) at the
            // circumcentre, det is 8 and the orientation value is 4. The orientation is
            // counterclockwise and det > 0, so the edge is flipped.
            if (counterClockwise ? det > 0.0d : det < 0.0d) {
                ((ArrayList) ((ImageSelectListener) this.secondary).triangles).remove(triangle);
                ((ArrayList) ((ImageSelectListener) this.secondary).triangles).remove(neighbour);
                // After the flip, the diagonal runs from the neighbour's vertex opposite the edge
                // to newVertex, and each new triangle keeps one endpoint of the old edge.
                triangulation.Point opposite = neighbour.oppositeVertex(edge);
                triangulation.Triangle firstFlipped = new triangulation.Triangle(opposite, (triangulation.Point) edge.first, newVertex);
                triangulation.Triangle secondFlipped = new triangulation.Triangle(opposite, (triangulation.Point) edge.second, newVertex);
                ((ImageSelectListener) this.secondary).addTriangle(firstFlipped);
                ((ImageSelectListener) this.secondary).addTriangle(secondFlipped);
                // The new outer edges were the neighbour's other two sides, so they are the only
                // ones that can now break the property. Each check recurses until no flip occurs.
                legalizeEdge(firstFlipped, new Edge(opposite, (triangulation.Point) edge.first, 7, false), newVertex);
                legalizeEdge(secondFlipped, new Edge(opposite, (triangulation.Point) edge.second, 7, false), newVertex);
            }
        }
    }

    @Override
    public void onError(Exception exc) {
        // The LoadData in primary identifies which load this callback belongs to.
        SourceLoader sourceLoader = (SourceLoader) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData currentLoad = sourceLoader.currentLoad;
        // If the loader has moved on to another load, or has none, this failure is stale and is
        // dropped without reaching the callback.
        if (currentLoad == null || currentLoad != loadData) {
            return;
        }
        CacheKey cacheKey = sourceLoader.cacheKey;
        Fetcher fetcher = loadData.fetcher;
        DataSource dataSource = fetcher.getDataSource();
        sourceLoader.callback.onFetchFailed(cacheKey, exc, fetcher, dataSource);
    }

    /**
     * Stores the value as primary and takes the b field of its a() result as the offer token. When
     * either is null, secondary keeps its previous value, which is null for a mode 1 instance.
     */
    public void bindProductDetails(m productDetails) {
        this.primary = productDetails;
        if (productDetails.a() != null) {
            String offerToken = productDetails.a().b;
            if (offerToken != null) {
                this.secondary = offerToken;
            }
        }
    }

    // Incremental Delaunay triangulation of the points held in primary.
    public void triangulate() {
        // Every throwable, including DegenerateTriangleException, leaves through rethrow unchanged
        // and without being wrapped.
        try {
            // An existing triangle set is cleared rather than replaced, so repeated calls start
            // empty but share one set.
            if (((ImageSelectListener) this.secondary) == null) {
                this.secondary = new ImageSelectListener(19);
            } else {
                ((ArrayList) ((ImageSelectListener) this.secondary).triangles).clear();
            }
            // At least three points are needed, and a null list is treated the same way as a short
            // one.
            if (((List) this.primary) == null || ((List) this.primary).size() < 3) {
                throw new triangulation.DegenerateTriangleException();
            }
            Iterator pointIterator = ((List) this.primary).iterator();
            // The super triangle is sized from the largest x or y over all points, starting from
            // 0. For example, a largest coordinate of 10 gives scaled 160 and extent 480, with
            // corners (0,480), (480,0) and (-480,-480).
            double maxCoordinate = 0.0d;
            while (pointIterator.hasNext()) {
                triangulation.Point point = (triangulation.Point) pointIterator.next();
                maxCoordinate = Math.max(Math.max(point.x, point.y), maxCoordinate);
            }
            double scaled = maxCoordinate * 16.0d;
            double extent = 3.0d * scaled;
            // Super triangle enclosing all input points
            triangulation.Triangle superTriangle = new triangulation.Triangle(new triangulation.Point(0.0d, extent), new triangulation.Point(extent, 0.0d), new triangulation.Point((-3.0d) * scaled, (-3.0d) * scaled));
            ((ImageSelectListener) this.secondary).addTriangle(superTriangle);
            // Points are inserted one at a time in list order. Each insertion splits the triangle
            // or edge where the point lands, then legalizes the affected edges.
            for (int index = 0; index < ((List) this.primary).size(); index++) {
                ImageSelectListener triangleSet = (ImageSelectListener) this.secondary;
                triangulation.Point vertex = (triangulation.Point) ((List) this.primary).get(index);
                triangulation.Triangle enclosing = null;
                // The first triangle where the point lies on the same side of all three edges is
                // taken as enclosing. The side is judged by the signs of three 2D cross products.
                Iterator triangleIterator = ((ArrayList) triangleSet.triangles).iterator();
                while (true) {
                    if (triangleIterator.hasNext()) {
                        triangulation.Triangle triangle = (triangulation.Triangle) triangleIterator.next();
                        triangulation.Point cornerA = triangle.a;
                        triangulation.Point fromA = vertex.subtract(cornerA);
                        triangulation.Point sideAB = triangle.b.subtract(cornerA);
                        double crossAB = (fromA.y * sideAB.x) - (fromA.x * sideAB.y);
                        triangulation.Point fromB = vertex.subtract(triangle.b);
                        triangulation.Point sideBC = triangle.c.subtract(triangle.b);
                        double crossBC = (fromB.y * sideBC.x) - (fromB.x * sideBC.y);
                        // A point exactly on an edge gives a zero cross product, whose signum
                        // differs from the nonzero ones. No triangle claims such a point, so
                        // enclosing stays null and the edge branch below handles it.
                        if (Math.signum(crossAB) == Math.signum(crossBC)) {
                            triangulation.Point fromC = vertex.subtract(triangle.c);
                            triangulation.Point sideCA = triangle.a.subtract(triangle.c);
                            double crossCA = (fromC.y * sideCA.x) - (fromC.x * sideCA.y);
                            if (Math.signum(crossAB) == Math.signum(crossCA)) {
                                enclosing = triangle;
                                break;
                            }
                            continue;
                        } else {
                            continue;
                        }
                    } else {
                        break;
                    }
                }
                if (enclosing == null) {
                    // Vertex lies on an edge: split the two triangles sharing the nearest edge
                    ImageSelectListener edgeSet = (ImageSelectListener) this.secondary;
                    triangulation.Point onEdge = (triangulation.Point) ((List) this.primary).get(index);
                    // For each triangle, the distance from the point to each of its three edges is
                    // computed, and the Candidate sorted first by Candidate's own ordering is
                    // kept.
                    ArrayList nearestEdges = new ArrayList();
                    Iterator edgeIterator = ((ArrayList) edgeSet.triangles).iterator();
                    while (edgeIterator.hasNext()) {
                        triangulation.Triangle triangle = (triangulation.Triangle) edgeIterator.next();
                        Edge edgeAB = new Edge(triangle.a, triangle.b, 7, false);
                        triangulation.Point directionAB = triangle.b.subtract(triangle.a);
                        // This is the projection parameter along the edge, clamped to [0, 1] so
                        // the closest point stays on the segment. With a=(0,0), b=(4,0) and point
                        // (1,0), t is 0.25 and the distance is 0. With point (6,1), t is clamped
                        // from 1.5 to 1 and the distance is sqrt 5.
                        double tAB = onEdge.subtract(triangle.a).dot(directionAB) / directionAB.dot(directionAB);
                        if (tAB < 0.0d) {
                            tAB = 0.0d;
                        } else if (tAB > 1.0d) {
                            tAB = 1.0d;
                        }
                        double offsetXAB = directionAB.x * tAB;
                        double offsetYAB = directionAB.y * tAB;
                        double closestXAB = triangle.a.x + offsetXAB;
                        double closestYAB = triangle.a.y + offsetYAB;
                        double deltaXAB = closestXAB - onEdge.x;
                        double deltaYAB = closestYAB - onEdge.y;
                        triangulation.Candidate candidateAB = new triangulation.Candidate(edgeAB, Math.sqrt((deltaYAB * deltaYAB) + (deltaXAB * deltaXAB)));
                        Edge edgeBC = new Edge(triangle.b, triangle.c, 7, false);
                        triangulation.Point directionBC = triangle.c.subtract(triangle.b);
                        double tBC = onEdge.subtract(triangle.b).dot(directionBC) / directionBC.dot(directionBC);
                        if (tBC < 0.0d) {
                            tBC = 0.0d;
                        } else if (tBC > 1.0d) {
                            tBC = 1.0d;
                        }
                        double offsetXBC = directionBC.x * tBC;
                        double offsetYBC = directionBC.y * tBC;
                        double closestXBC = triangle.b.x + offsetXBC;
                        double closestYBC = triangle.b.y + offsetYBC;
                        double deltaXBC = closestXBC - onEdge.x;
                        double deltaYBC = closestYBC - onEdge.y;
                        triangulation.Candidate candidateBC = new triangulation.Candidate(edgeBC, Math.sqrt((deltaYBC * deltaYBC) + (deltaXBC * deltaXBC)));
                        Edge edgeCA = new Edge(triangle.c, triangle.a, 7, false);
                        triangulation.Point directionCA = triangle.a.subtract(triangle.c);
                        double tCA = onEdge.subtract(triangle.c).dot(directionCA) / directionCA.dot(directionCA);
                        if (tCA < 0.0d) {
                            tCA = 0.0d;
                        } else if (tCA > 1.0d) {
                            tCA = 1.0d;
                        }
                        double offsetXCA = directionCA.x * tCA;
                        double offsetYCA = directionCA.y * tCA;
                        double closestXCA = triangle.c.x + offsetXCA;
                        double closestYCA = triangle.c.y + offsetYCA;
                        double deltaXCA = closestXCA - onEdge.x;
                        double deltaYCA = closestYCA - onEdge.y;
                        triangulation.Candidate[] candidates = {candidateAB, candidateBC, new triangulation.Candidate(edgeCA, Math.sqrt((deltaYCA * deltaYCA) + (deltaXCA * deltaXCA)))};
                        Arrays.sort(candidates);
                        nearestEdges.add(candidates[0]);
                    }
                    triangulation.Candidate[] sortedCandidates = new triangulation.Candidate[nearestEdges.size()];
                    nearestEdges.toArray(sortedCandidates);
                    // The first entry across all triangles gives the edge the point is taken to
                    // lie on.
                    Arrays.sort(sortedCandidates);
                    Edge nearestEdge = sortedCandidates[0].edge;
                    // The first triangle containing that edge becomes its owner, and findNeighbour
                    // supplies the triangle on the other side. Both are needed for the four-way
                    // split.
                    triangulation.Triangle edgeOwner = null;
                    Iterator ownerIterator = ((ArrayList) ((ImageSelectListener) this.secondary).triangles).iterator();
                    while (true) {
                        if (ownerIterator.hasNext()) {
                            triangulation.Triangle triangle = (triangulation.Triangle) ownerIterator.next();
                            if (triangle.hasEdge(nearestEdge)) {
                                edgeOwner = triangle;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    triangulation.Triangle neighbour = ((ImageSelectListener) this.secondary).findNeighbour(edgeOwner, nearestEdge);
                    triangulation.Point ownerOpposite = edgeOwner.oppositeVertex(nearestEdge);
                    triangulation.Point neighbourOpposite = neighbour.oppositeVertex(nearestEdge);
                    ((ArrayList) ((ImageSelectListener) this.secondary).triangles).remove(edgeOwner);
                    ((ArrayList) ((ImageSelectListener) this.secondary).triangles).remove(neighbour);
                    // The two triangles sharing the edge become four, fanned around the new point.
                    // Each half of the split edge is paired with each of the two opposite
                    // vertices.
                    triangulation.Triangle firstSplit = new triangulation.Triangle((triangulation.Point) nearestEdge.first, ownerOpposite, (triangulation.Point) ((List) this.primary).get(index));
                    triangulation.Triangle secondSplit = new triangulation.Triangle((triangulation.Point) nearestEdge.second, ownerOpposite, (triangulation.Point) ((List) this.primary).get(index));
                    triangulation.Triangle thirdSplit = new triangulation.Triangle((triangulation.Point) nearestEdge.first, neighbourOpposite, (triangulation.Point) ((List) this.primary).get(index));
                    triangulation.Triangle fourthSplit = new triangulation.Triangle((triangulation.Point) nearestEdge.second, neighbourOpposite, (triangulation.Point) ((List) this.primary).get(index));
                    ((ImageSelectListener) this.secondary).addTriangle(firstSplit);
                    ((ImageSelectListener) this.secondary).addTriangle(secondSplit);
                    ((ImageSelectListener) this.secondary).addTriangle(thirdSplit);
                    ((ImageSelectListener) this.secondary).addTriangle(fourthSplit);
                    // Only the four outer edges can violate the Delaunay property after the split,
                    // so only these are legalized.
                    legalizeEdge(firstSplit, new Edge((triangulation.Point) nearestEdge.first, ownerOpposite, 7, false), (triangulation.Point) ((List) this.primary).get(index));
                    legalizeEdge(secondSplit, new Edge((triangulation.Point) nearestEdge.second, ownerOpposite, 7, false), (triangulation.Point) ((List) this.primary).get(index));
                    legalizeEdge(thirdSplit, new Edge((triangulation.Point) nearestEdge.first, neighbourOpposite, 7, false), (triangulation.Point) ((List) this.primary).get(index));
                    legalizeEdge(fourthSplit, new Edge((triangulation.Point) nearestEdge.second, neighbourOpposite, 7, false), (triangulation.Point) ((List) this.primary).get(index));
                } else {
                    ((ArrayList) ((ImageSelectListener) this.secondary).triangles).remove(enclosing);
                    // The enclosing triangle is replaced by three triangles that each join one of
                    // its sides to the new point. Each original side is then legalized against the
                    // neighbour beyond it.
                    triangulation.Triangle triangleAB = new triangulation.Triangle(enclosing.a, enclosing.b, (triangulation.Point) ((List) this.primary).get(index));
                    triangulation.Triangle triangleBC = new triangulation.Triangle(enclosing.b, enclosing.c, (triangulation.Point) ((List) this.primary).get(index));
                    triangulation.Triangle triangleCA = new triangulation.Triangle(enclosing.c, enclosing.a, (triangulation.Point) ((List) this.primary).get(index));
                    ((ImageSelectListener) this.secondary).addTriangle(triangleAB);
                    ((ImageSelectListener) this.secondary).addTriangle(triangleBC);
                    ((ImageSelectListener) this.secondary).addTriangle(triangleCA);
                    legalizeEdge(triangleAB, new Edge(enclosing.a, enclosing.b, 7, false), (triangulation.Point) ((List) this.primary).get(index));
                    legalizeEdge(triangleBC, new Edge(enclosing.b, enclosing.c, 7, false), (triangulation.Point) ((List) this.primary).get(index));
                    legalizeEdge(triangleCA, new Edge(enclosing.c, enclosing.a, 7, false), (triangulation.Point) ((List) this.primary).get(index));
                }
            }
            ((ImageSelectListener) this.secondary).removeTrianglesWithVertex(superTriangle.a);
            ((ImageSelectListener) this.secondary).removeTrianglesWithVertex(superTriangle.b);
            ((ImageSelectListener) this.secondary).removeTrianglesWithVertex(superTriangle.c);
        } catch (Throwable thrown) {
            // rethrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(thrown);
        }
    }

    @Override
    public void handleResult(Object data) {
        // Stale results are discarded by the same check as in onError, comparing this LoadData
        // with the loader's current load.
        SourceLoader sourceLoader = (SourceLoader) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData currentLoad = sourceLoader.currentLoad;
        if (currentLoad == null || currentLoad != loadData) {
            return;
        }
        ImageDefaults cachePolicy = sourceLoader.helper.cachePolicy;
        // Non-null data from a source the cache policy accepts is parked in pendingData, and the
        // loader is rescheduled rather than receiving the data directly. Null data always goes
        // straight to onFetchReady.
        if (data != null && cachePolicy.isCacheable(loadData.fetcher.getDataSource())) {
            sourceLoader.pendingData = data;
            sourceLoader.callback.reschedule();
            return;
        }
        Key sourceKey = loadData.sourceKey;
        Fetcher fetcher = loadData.fetcher;
        DataSource dataSource = fetcher.getDataSource();
        CacheKey cacheKey = sourceLoader.cacheKey;
        sourceLoader.callback.onFetchReady(sourceKey, data, fetcher, dataSource, cacheKey);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Haptic feedback is issued before the ClickAction runs with the Context held in primary.
        rippleView.performHapticFeedback(1);
        ClickAction.perform((ClickAction) this.secondary, (Context) this.primary);
    }

    @Override
    public void onProductDetailsResponse(h billingResult, ArrayList productList) {
        Intent intent;
        BillingManager billingManager;
        int responseCode = billingResult.a;
        boolean isEmpty = productList.isEmpty();
        PurchaseRequest request = (PurchaseRequest) this.secondary;
        // An empty product list skips the launch: the query failure is reported to the manager,
        // and the failure broadcast is sent.
        if (!isEmpty) {
            // Only the first entry of the list is used to build parameters.
            m productDetails = (m) productList.get(0);
            ArrayList paramsList = new ArrayList();
            // Mode 1 leaves both fields null, so the params builder starts with no offer token
            // until bindProductDetails or the subscription branch sets one.
            PurchaseTriangulator paramsBuilder = new PurchaseTriangulator(1);
            paramsBuilder.bindProductDetails(productDetails);
            // For "subs" products, the token of the first entry in h replaces any token from
            // bindProductDetails. An empty token throws, while an empty or absent h list leaves
            // the earlier token in place.
            if (TextUtils.equals("subs", productDetails.d)) {
                List offers = productDetails.h;
                if (app.core.SettingsStore.isNotEmpty(offers)) {
                    String offerToken = ((l_2) offers.get(0)).a;
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    paramsBuilder.secondary = offerToken;
                }
            }
            paramsList.add(paramsBuilder.build());
            com.android.billingclient.api.b_2 flowParams = (com.android.billingclient.api.b_2) this.primary;
            // The flow parameters receive a new list holding the single built params object before
            // d() is called to produce the launch argument.
            flowParams.b = new ArrayList(paramsList);
            BillingManager launchingManager = request.manager;
            h launchResult = launchingManager.client.c(launchingManager.activity, flowParams.d());
            int launchCode = launchResult.a;
            billingManager = request.manager;
            // The event is logged and onLaunchResult is called before the launch code is checked,
            // so both happen on success and on failure.
            util.DialogUtils.logEvent(billingManager.activity, "click_pay_show_gpui_success");
            BillingManager.onLaunchResult(billingManager, launchResult);
            // A code of 0 ends the method with no broadcast. Any other code falls through to the
            // failure broadcast.
            if (launchResult.a == 0) {
                return;
            }
            // The action is the activity's class name followed by a fixed suffix, and setPackage
            // limits delivery to the package named in the string. The request key identifies which
            // purchase failed.
            intent = new Intent(billingManager.activity.getClass().getName() + "com.model.creative.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("com.model.creative.launcher");
            intent.putExtra("key", request.key);
        } else {
            BillingManager.onQueryFailed(request.manager, billingResult);
            billingManager = request.manager;
            intent = new Intent(billingManager.activity.getClass().getName() + "com.model.creative.launcher.SEND_PURCHASE_FAIL_INTENT").setPackage("com.model.creative.launcher");
            intent.putExtra("key", request.key);
        }
        // Both failure paths reach this line with billingManager and intent assigned, so the
        // broadcast is sent once per failure.
        billingManager.activity.sendBroadcast(intent);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is, checked exceptions included, without being declared.
        throw (T) thrown;
    }
}
