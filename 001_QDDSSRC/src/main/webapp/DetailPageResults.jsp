<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Product detail</title></head>
<body>
<h1>Product detail</h1>
<table>
<tr><td>Product number</td><td>${sessionScope.Affinity_O_PRODNO[0]}</td></tr>
<tr><td>Name</td><td>${sessionScope.Affinity_O_PRODNAME[0]}</td></tr>
<tr><td>Color</td><td>${sessionScope.Affinity_O_COLOR[0]}</td></tr>
<tr><td>Price</td><td>${sessionScope.Affinity_O_RPRICE[0]}</td></tr>
<tr><td>Image</td><td>${sessionScope.Affinity_O_IMAGE[0]}</td></tr>
<tr><td>Style</td><td>${sessionScope.Affinity_O_STYLE[0]}</td></tr>
<tr><td>Quantity S</td><td>${sessionScope.Affinity_O_SQTY[0]}</td></tr>
<tr><td>Quantity M</td><td>${sessionScope.Affinity_O_MQTY[0]}</td></tr>
<tr><td>Quantity L</td><td>${sessionScope.Affinity_O_LQTY[0]}</td></tr>
<tr><td>Quantity XL</td><td>${sessionScope.Affinity_O_XLQTY[0]}</td></tr>
<tr><td>Quantity XXL</td><td>${sessionScope.Affinity_O_XXLQTY[0]}</td></tr>
</table>
<form action="DetailPageServlet" method="post">
Product number <input name="PRODNO"> <input type="submit" name="Submit" value="Show">
</form>
</body>
</html>
