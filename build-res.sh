#!/usr/bin/env bash
# Compiles the app's resources with the AARs' ones (Debian's aapt), writes R for the app and each library
# package, BuildConfig, and the resource apk plus test_config.properties that Robolectric reads.
set -euo pipefail
T=target
PKG=app.zalrivex.client
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
# aapt1 fix-ups on the unpacked library resources (idempotent)
find $T/aars/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
find $T/aars/*/res -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
# aapt1 knows no navigation/ directory: the graphs are staged as xml/ resources (@navigation/ refs
# rewritten) and R.navigation is added to the app's R below.
rm -rf $T/res-app && cp -r src/main/res $T/res-app
NAV=()
if [ -d $T/res-app/navigation ]; then
  mkdir -p $T/res-app/xml
  for f in $T/res-app/navigation/*.xml; do
    NAV+=("$(basename "$f" .xml)"); sed -i 's#"@id/#"@+id/#g' "$f"; mv "$f" $T/res-app/xml/
  done
  rmdir $T/res-app/navigation
  find $T/res-app -name '*.xml' -print0 | xargs -0 sed -i 's#@navigation/#@xml/#g'
fi
RES=(-S $T/res-app)
for d in $T/aars/*/res; do [ -d "$d" ] && RES+=(-S "$d"); done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors --custom-package $PKG \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I $FW \
  -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_
if [ ${#NAV[@]} -gt 0 ]; then
  R=$T/generated-sources/r/app/zalrivex/client/R.java
  { echo '  public static final class navigation {'
    for n in "${NAV[@]}"; do
      echo "    public static final int $n = $(awk -v n="$n" '$2 == "xml" && $3 == n {print $4}' $T/R.txt);"
    done
    echo '  }'; echo '}'; } > $T/nav.java
  sed -i '$ d' $R && cat $T/nav.java >> $R
fi
python3 - "$T" <<'PY'
import os, re, sys, glob
t = sys.argv[1]
values = {}
for line in open(os.path.join(t, 'R.txt')):
    kind, typ, name, val = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, val)
packages = {}
for rtxt in glob.glob(os.path.join(t, 'aars', '*', 'R.txt')):
    if os.path.getsize(rtxt) == 0:
        continue
    manifest = open(os.path.join(os.path.dirname(rtxt), 'AndroidManifest.xml')).read()
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    syms = packages.setdefault(pkg, set())
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            syms.add((parts[1], parts[2]))
for pkg, syms in packages.items():
    out = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted({s[0] for s in syms}):
        out.append('  public static final class %s {' % typ)
        for _, name in sorted(s for s in syms if s[0] == typ):
            if (typ, name) not in values:
                continue
            kind, val = values[(typ, name)]
            java_type = 'int[]' if kind == 'int[]' else 'int'
            out.append('    public static %s %s = %s;' % (java_type, name, val))
        out.append('  }')
    out.append('}')
    d = os.path.join(t, 'generated-sources', 'r', *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')
PY
mkdir -p $T/generated-sources/r/app/zalrivex/client
cat > $T/generated-sources/r/app/zalrivex/client/BuildConfig.java <<JAVA
package $PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
JAVA
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS
