<?xml version="1.0" encoding="UTF-8"?>
<!-- The views of the document front end. DocASFSession renders its object list (OLi) with
     doc<tag>.xsl of the active object's tag; each of those imports this sheet. Links and forms
     send the servlet's commands (cm) with the session id and the client commands (commandlist). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" indent="yes"/>

  <xsl:variable name="sid" select="/OLi/@sid"/>
  <xsl:variable name="cmd" select="concat('DocASFServlet?sessionid=', $sid, '&amp;cm=')"/>

  <xsl:template match="/OLi">
    <xsl:variable name="active" select="*[starts-with(@id, 'nv-')][last()]"/>
    <html>
      <head><title><xsl:value-of select="$active/Ref/Titl"/></title></head>
      <body>
        <p>
          <xsl:for-each select="*[starts-with(@id, 'nv-')][position() &lt; last()]">
            <a href="{$cmd}reloadhtml&amp;commandlist={substring-after(@id, 'nv-')}-hselect"><xsl:value-of select="Titl"/></a> &gt;
          </xsl:for-each>
          <xsl:value-of select="$active/Ref/Titl"/>
        </p>
        <h1><xsl:value-of select="$active/Ref/Titl"/></h1>
        <xsl:apply-templates select="$active"/>
        <p><a href="{$cmd}deletesession">Sign off</a></p>
      </body>
    </html>
  </xsl:template>

  <!-- Coordinates of an entry: its position among the references of each level, joined by '-'. -->
  <xsl:template name="coor">
    <xsl:for-each select="ancestor-or-self::*[@name][ancestor::EnLi]">
      <xsl:if test="position() &gt; 1">-</xsl:if>
      <xsl:value-of select="count(preceding-sibling::*[@name]) + 1"/>
    </xsl:for-each>
  </xsl:template>

  <!-- An entry of the navigation tree with its links; cm names the command that selects it. A
       protected selection (selp) and a selected mandatory entry (seli 2) get no link to change it. -->
  <xsl:template match="EnLi//*[@name]">
    <xsl:param name="cm"/>
    <xsl:variable name="coor"><xsl:call-template name="coor"/></xsl:variable>
    <li>
      <xsl:choose>
        <xsl:when test="$cm = 'lrrupdate' and @sel = '2' and (@selp = 'Y' or @seli = '2')">
          [x] <xsl:value-of select="Titl"/>
        </xsl:when>
        <xsl:when test="$cm = 'lrrupdate' and @selp = 'Y'">
          [ ] <xsl:value-of select="Titl"/>
        </xsl:when>
        <xsl:when test="$cm = 'lrrupdate' and @sel = '2'">
          [x] <a href="{$cmd}lrrupdate&amp;commandlist={$coor}-deselect"><xsl:value-of select="Titl"/></a>
        </xsl:when>
        <xsl:when test="$cm = 'lrrupdate'">
          [ ] <a href="{$cmd}lrrupdate&amp;commandlist={$coor}-select"><xsl:value-of select="Titl"/></a>
        </xsl:when>
        <xsl:when test="$cm">
          <a href="{$cmd}{$cm}&amp;commandlist={$coor}-select"><xsl:value-of select="Titl"/></a>
        </xsl:when>
        <xsl:otherwise><xsl:value-of select="Titl"/></xsl:otherwise>
      </xsl:choose>
      <xsl:text> </xsl:text>
      <a href="{$cmd}getpropertiesbykey&amp;propertieskey={@name},{@vers}">properties</a>
      <xsl:if test="@help = 'Y'">
        <xsl:text> </xsl:text><a href="{$cmd}gethelp&amp;number={$coor}">help</a>
      </xsl:if>
      <xsl:if test="*[@name]">
        <ul><xsl:apply-templates select="*[@name]"><xsl:with-param name="cm" select="$cm"/></xsl:apply-templates></ul>
      </xsl:if>
    </li>
  </xsl:template>

  <!-- A form of the session; the commands are its buttons, a save name goes in as setsavename. -->
  <xsl:template name="form">
    <xsl:param name="buttons"/>
    <xsl:param name="fields"/>
    <form method="post" action="DocASFServlet" onsubmit="this.commandlist.value = 'setsavename=' + this.savename.value">
      <input type="hidden" name="sessionid" value="{$sid}"/>
      <input type="hidden" name="number" value="root"/>
      <input type="hidden" name="commandlist"/>
      <xsl:copy-of select="$fields"/>
      <p>Save as <input name="savename"/></p>
      <p><xsl:copy-of select="$buttons"/></p>
    </form>
  </xsl:template>

  <xsl:template match="Menu">
    <ul><xsl:apply-templates select="EnLi/*[@name]"><xsl:with-param name="cm" select="'menuselect'"/></xsl:apply-templates></ul>
  </xsl:template>

  <xsl:template match="LRR">
    <ul><xsl:apply-templates select="EnLi/*[@name]"><xsl:with-param name="cm" select="'lrrupdate'"/></xsl:apply-templates></ul>
    <p><a href="{$cmd}getspsearchparameters">Search standard paragraphs</a></p>
    <xsl:call-template name="form">
      <xsl:with-param name="buttons">
        <xsl:for-each select="ClientButtons/Button"><button name="cm" value="{@cmd}"><xsl:value-of select="@cmd"/></button> </xsl:for-each>
      </xsl:with-param>
    </xsl:call-template>
  </xsl:template>

  <xsl:template match="PaLi">
    <xsl:call-template name="form">
      <xsl:with-param name="fields">
        <xsl:for-each select="EnLi//*[@name]">
          <xsl:variable name="coor"><xsl:call-template name="coor"/></xsl:variable>
          <p><xsl:value-of select="Titl"/> <input name="{$coor}-setvalue" value="{@valu}" maxlength="{@len}"/></p>
        </xsl:for-each>
      </xsl:with-param>
      <xsl:with-param name="buttons">
        <button name="cm" value="parameterfinish">Finish</button> <button name="cm" value="parametersave">Save</button>
        <button name="cm" value="parameterquickpreview">Quick preview</button> <button name="cm" value="parameterpreview">Preview</button>
      </xsl:with-param>
    </xsl:call-template>
  </xsl:template>

  <xsl:template match="Term">
    <xsl:call-template name="form">
      <xsl:with-param name="buttons">
        <button name="cm" value="termcollateprint">Print</button> <button name="cm" value="termsave">Save</button>
        <button name="cm" value="termquickpreview">Quick preview</button> <button name="cm" value="termpreview">Preview</button>
      </xsl:with-param>
    </xsl:call-template>
  </xsl:template>

  <!-- Search parameters: the fields go to the host as "name=value" pairs. -->
  <xsl:template match="FDlg">
    <form method="post" action="DocASFServlet"
          onsubmit="var p = ''; for (var i = 0; i &lt; this.elements.length; i++) if (this.elements[i].className == 'f') p += this.elements[i].name + '=' + this.elements[i].value + ';'; this.searchparameters.value = p">
      <input type="hidden" name="sessionid" value="{$sid}"/>
      <input type="hidden" name="cm" value="getspsearchresults"/>
      <input type="hidden" name="searchparameters"/>
      <xsl:for-each select="Field">
        <p><xsl:value-of select="Titl"/> <input class="f" name="{@name}" maxlength="{@len}"/></p>
      </xsl:for-each>
      <p><input type="submit" value="Search"/></p>
    </form>
  </xsl:template>

  <!-- Help, info, properties, previews, search results: shown once, then back to the document. -->
  <xsl:template match="Help|Info|Prop|QPrv|SRes|LRes">
    <xsl:for-each select="Ref/@*"><xsl:value-of select="name()"/>: <xsl:value-of select="."/><br/></xsl:for-each>
    <pre><xsl:value-of select="Text | self::QPrv"/></pre>
    <ul><xsl:for-each select="EnLi/*"><li><xsl:value-of select="@name"/>: <xsl:value-of select="Titl"/></li></xsl:for-each></ul>
    <p><a href="{$cmd}reloadhtml">Back</a></p>
  </xsl:template>

</xsl:stylesheet>
