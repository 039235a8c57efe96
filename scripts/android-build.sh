#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven resolved (listed in
# target/aars.txt): their classes go to target/classes, on the compile and test class paths.
# Debian's aapt then packages the app's and the libraries' resources into target/resources.ap_
# (read by Robolectric) and writes an R class for each library package. The committed
# com/quadavio/phclineman/R.java stays the app's own R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$GEN" "$T/classes"

res_dirs=()
packages=()
for aar in $(tr ':' '\n' < "$T/aars.txt" | grep '\.aar$'); do
  dir=$T/aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ]; then
      # AAR values are written for aapt2; aapt v1 wants ids as items, no format on android:
      # attributes, and every id declared before a layout names it.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      mkdir -p "$dir/res/values"
      { echo '<resources>'
        awk '$2 == "id" { print "<item type=\"id\" name=\"" $3 "\"/>" }' "$dir/R.txt" 2>/dev/null || true
        echo '</resources>'; } > "$dir/res/values/aar-ids.xml"
    fi
  fi
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --custom-package aapt \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_"

# One small R per library package, whose nested classes extend those of aapt's full R.
sed -i 's/public static final class/public static class/' "$GEN/aapt/R.java"
types=$(sed -n -E 's/^    public static class ([a-z_]+) \{/\1/p' "$GEN/aapt/R.java")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  mkdir -p "$GEN/${pkg//.//}"
  { echo "package $pkg;"
    echo "public final class R {"
    for type in $types; do echo "    public static final class $type extends aapt.R.$type {}"; done
    echo "}"; } > "$GEN/${pkg//.//}/R.java"
done
