#!/usr/bin/env bash
# Unpacks the project's AARs and compiles app + AAR resources with Debian's aapt (aapt1).
# usage: aapt-package.sh <project basedir> <build dir>
# Inputs (written by maven-dependency-plugin:build-classpath):
#   <build dir>/aar-main.txt  ':'-separated AAR paths, compile+runtime scope
#   <build dir>/aar-all.txt   ':'-separated AAR paths, all scopes incl. test
# Outputs:
#   <build dir>/aar/<file name>/            each AAR unpacked
#   <build dir>/classes/                    classes.jar + libs/*.jar of main AARs
#   <build dir>/test-classes/               classes.jar + libs/*.jar of test-only AARs
#   <build dir>/resources.ap_               binary resources + compiled manifest + assets
#   <build dir>/generated-sources/aapt/     R.java for every library package, never for the app package
set -euo pipefail
base=$1
out=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aardir=$out/aar
gen=$out/generated-sources/aapt
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)

split() { tr ':' '\n' < "$1" | sed '/^$/d' | sort -u; }
mapfile -t main_aars < <(split "$out/aar-main.txt")
mapfile -t all_aars < <(split "$out/aar-all.txt")
mapfile -t test_aars < <(comm -13 <(printf '%s\n' "${main_aars[@]}") <(printf '%s\n' "${all_aars[@]}") | sed '/^$/d')

# fresh unpack each run: stale versions never linger. target/classes and target/test-classes are
# wiped too (this runs in generate-sources, before anything compiles into them), so classes of an
# AAR version no longer in use cannot survive a version change without "mvn clean".
rm -rf "$aardir" "$gen" "$out/classes" "$out/test-classes"
mkdir -p "$aardir" "$gen" "$out/classes" "$out/test-classes"
unpack() { # aar, classes destination
  local d="$aardir/$(basename "${1%.aar}")"
  mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}
for a in "${main_aars[@]}"; do unpack "$a" "$out/classes"; done
for a in "${test_aars[@]}"; do unpack "$a" "$out/test-classes"; done

# aapt1 cannot read some values syntax that AGP/aapt2 writes into AARs; rewrite it:
#   <id name="x"/>                         -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr format="f" name="android:x"/>    -> <attr name="android:x"/>     ("Attribute "android:x" has already been defined")
find "$aardir" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
  -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
#   "@id/x" used before its "@+id/x" in the same file (layouts) -> "@+id/x"
#                                          ("No resource found that matches the given name ... '@id/x'")
find "$aardir" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

res_args=()
pkgs=()
for a in "${main_aars[@]}"; do
  # the pre-androidx support libraries are there for their classes only (Glide 3): their resources clash with androidx's
  case "$a" in */com/android/support/*|*/android/arch/*) continue ;; esac
  d="$aardir/$(basename "${a%.aar}")"
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  # a library needs an R class if its R.txt lists anything (R.txt includes its dependencies' symbols)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
  fi
done
mapfile -t pkgs < <(printf '%s\n' "${pkgs[@]}" | sort -u)
custom=${pkgs[0]}
extra=$(IFS=:; echo "${pkgs[*]:1}")

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi

# -S order: the app first (wins on a name clash), then the AARs.
# --custom-package: the R of the manifest package is written into a library package instead,
# so no <app package>/R.java is generated (the app keeps its hand-written R.java).
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -F "$out/resources.ap_" \
  -J "$gen" -m --custom-package "$custom" --extra-packages "$extra"

if [ -e "$gen/${app_pkg//.//}/R.java" ]; then
  echo "aapt-package.sh: unexpected $gen/${app_pkg//.//}/R.java" >&2; exit 1
fi
echo "aapt-package.sh: ${#main_aars[@]} main AARs ($(( ${#res_args[@]} / 2 )) with res), ${#test_aars[@]} test AARs, R for ${#pkgs[@]} library packages"
